/*
 * Holds the ConnectionManager taken from a PermissionDialogListener at construction; the final
 * field keeps that same reference afterwards.
 */
package app.connection;

import app.telemetry.ConnectionManager;

public final class ConnectionHolder {

    public static final int DEFAULT_VALUE = 0;

    public final ConnectionManager connectionManager;

    public ConnectionHolder(PermissionDialogListener builder) {
        this.connectionManager = builder.connectionManager;
    }
}
