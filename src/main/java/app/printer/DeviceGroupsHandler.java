/*
 * Forwards a loaded device-groups result to a UI callback, acting as the one-argument success
 * lambda of a request.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceGroupsHandler extends Lambda implements Function1 {
    public final Function1 callback;

    public DeviceGroupsHandler(app.ui3.DeviceGroupsCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.DeviceGroups groups = (BackendData.DeviceGroups) object;
        // A null result throws here, before the wrapped callback is ever reached.
        Intrinsics.checkNotNullParameter(groups, "deviceGroups");
        this.callback.invoke(groups);
        return Unit.INSTANCE;
    }
}
