package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class PrintEndLambda extends Lambda implements Function0 {
    public final Function0 onComplete;
    public final BackendData.PrintEndPushNotification notification;
    public final NotificationViewModel viewModel;

    public PrintEndLambda(NotificationViewModel notificationViewModel, CallbackAction printEndAction, BackendData.PrintEndPushNotification printEndPushNotification) {
        super(0);
        this.viewModel = notificationViewModel;
        this.onComplete = printEndAction;
        this.notification = printEndPushNotification;
    }

    @Override // Function0
    public final Object invoke() {
        // The sent print-end block is stored only when push info is set on the view model.
        BackendData.PushNotificationInfo pushNotificationInfo = this.viewModel.pushNotificationInfo;
        if (pushNotificationInfo != null) {
            pushNotificationInfo.getMobilePushNotifications().setPrintEnd(this.notification);
        }
        // onComplete always runs, after the block is stored when there is push info.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
