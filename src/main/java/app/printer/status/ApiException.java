/*
 * Wraps a Status, with a message made of k, then ": ", then l, or an empty string when l is null.
 */
package app.printer.status;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {

        super(status.k + ": " + (status.l == null ? "" : status.l));

        this.status = status;
    }
}
