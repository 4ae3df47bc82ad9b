package app.ui3;

import com.epson.port.backend.data.BackendData;

import app.checks.ColorResources;

import java.io.Serializable;

public final class DeviceEntry implements Serializable {

    public final BackendData.Device device;
    public final int position;
    public boolean enabled;

    public DeviceEntry(BackendData.Device device, int position) {
        super();
        ColorResources.checkParameter(device, "device");
        this.device = device;
        this.position = position;
        // New entries start enabled; the adapter shows this as the toggle's checked state.
        enabled = true;
    }
}
