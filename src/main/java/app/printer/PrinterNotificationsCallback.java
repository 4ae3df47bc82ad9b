/*
 * A Function1 that receives PrinterNotifications and forwards them to the wrapped callback paired
 * with the Devices captured at construction. The receiver gets both in one Pair, with the devices
 * first and the notifications second.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrinterNotificationsCallback extends Lambda implements Function1 {
    public final Function1 callback;
    public final BackendData.Devices devices;

    public PrinterNotificationsCallback(Function1 callback, BackendData.Devices devices) {
        super(1);
        this.callback = callback;
        this.devices = devices;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a PrinterNotifications.
        BackendData.PrinterNotifications printerNotifications = (BackendData.PrinterNotifications) obj;
        this.callback.invoke(new Pair(this.devices, printerNotifications));
        return Unit.INSTANCE;
    }
}
