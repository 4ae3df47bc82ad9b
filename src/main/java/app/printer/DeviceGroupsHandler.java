package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Passes the loaded device groups to the callback unchanged. Any other object type fails the cast.
 */
public final class DeviceGroupsHandler extends k6.e_2 implements j6.l_2 {
    public final j6.l_2 callback;

    public DeviceGroupsHandler(app.ui3.DeviceGroupsCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object c(Object object) {
        BackendData.DeviceGroups groups = (BackendData.DeviceGroups) object;
        c6.l_2.k(groups, "deviceGroups");
        this.callback.c(groups);
        return b6.f_2.a;
    }
}
