package app.printer;

import com.epson.port.backend.data.BackendData;
import b6.b_2;
import core.UnitValue;
import functions.Function1;
import lambdas.BaseState;

/**
 * Pairs the fetched notifications with the devices captured at construction and forwards them as
 * one PrinterNotificationsEvent.
 */
public final class PrinterNotificationsCallback extends BaseState implements Function1 {
    public final j6.l_2 callback;
    public final BackendData.Devices devices;

    public PrinterNotificationsCallback(j6.l_2 callback, BackendData.Devices devices) {
        super(1);
        this.callback = callback;
        this.devices = devices;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PrinterNotifications; anything else throws ClassCastException
        // here.
        BackendData.PrinterNotifications printerNotifications = (BackendData.PrinterNotifications) obj;
        this.callback.invoke(new b6.b_2(this.devices, printerNotifications));
        return UnitValue.INSTANCE;
    }
}
