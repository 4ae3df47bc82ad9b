/*
 * Holds what per-item callbacks such as ItemChangedAction need: the context, the devices, the
 * NotificationViewModel and a fragment reference. ItemChangedAction reaches the list adapter
 * through fragmentRef.
 */
package app.ui3;

import android.content.Context;

import com.epson.port.backend.data.BackendData;

import app.printer.NotificationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PortOrderContext {
    public final PrinterNotificationFragmentRef fragmentRef;
    public final BackendData.Devices devices;
    public final String logTag;
    public final Context context;
    public final NotificationViewModel viewModel;

    public PortOrderContext(Context context, BackendData.Devices devices, NotificationViewModel notificationViewModel, PrinterNotificationFragmentRef fragmentHolder) {
        // Only viewModel is checked. The other arguments are stored as given and may be null.
        Intrinsics.checkNotNullParameter(notificationViewModel, "viewModel");
        this.context = context;
        this.devices = devices;
        this.viewModel = notificationViewModel;
        this.fragmentRef = fragmentHolder;
        this.logTag = "Log_".concat(PortOrderContext.class.getSimpleName());
    }
}
