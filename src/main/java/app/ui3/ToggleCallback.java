/*
 * Holds the adapter, row position and device entry for one toggle click. super(3) marks it as a
 * Kotlin lambda taking three parameters.
 */
package app.ui3;

import app.callbacks.ItemListener;

import kotlin.jvm.internal.Lambda;

public final class ToggleCallback extends Lambda implements ItemListener {

    public final NotificationAdapter adapter;
    public final int position;
    public final DeviceEntry device;

    public ToggleCallback(NotificationAdapter adapter, int position, DeviceEntry device) {
        super(3);
        this.adapter = adapter;
        this.position = position;
        this.device = device;
    }
}
