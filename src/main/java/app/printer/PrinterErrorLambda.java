package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class PrinterErrorLambda extends Lambda implements Function0 {
    public final Function0 onComplete;
    public final BackendData.PrinterErrorNotification notification;
    public final NotificationViewModel viewModel;

    public PrinterErrorLambda(NotificationViewModel notificationViewModel, UpdatePrintEndAction updatePrintEnd, BackendData.PrinterErrorNotification printerErrorNotification) {
        super(0);
        this.viewModel = notificationViewModel;
        this.onComplete = updatePrintEnd;
        this.notification = printerErrorNotification;
    }

    @Override // Function0
    public final Object invoke() {
        // The sent printer-error block is stored only when push info is set on the view model.
        BackendData.PushNotificationInfo pushNotificationInfo = this.viewModel.pushNotificationInfo;
        if (pushNotificationInfo != null) {
            pushNotificationInfo.getMobilePushNotifications().setPrinterError(this.notification);
        }
        // onComplete always runs, after the block is stored when there is push info.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
