/*
 * Serializable row model that pairs a backend device with its list position and a mutable enabled
 * flag, which starts true.
 */
package app.ui3;

import com.epson.port.backend.data.BackendData;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceEntry implements Serializable {

    public final BackendData.Device device;
    public final int position;
    public boolean enabled;

    public DeviceEntry(BackendData.Device device, int position) {
        super();
        // A null device throws at once, so every entry carries a device.
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.position = position;
        enabled = true;
    }
}
