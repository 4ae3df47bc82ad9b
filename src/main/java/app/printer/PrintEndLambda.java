package app.printer;

import com.epson.port.backend.data.BackendData;

import core.VoidResult;
import functions.Action;
import runtime.LambdaBase;

public final class PrintEndLambda extends LambdaBase implements Action {
    public final Action onComplete;
    public final BackendData.PrintEndPushNotification notification;
    public final NotificationViewModel viewModel;

    public PrintEndLambda(NotificationViewModel notificationViewModel, CallbackAction printEndAction, BackendData.PrintEndPushNotification printEndPushNotification) {
        super(0);
        this.viewModel = notificationViewModel;
        this.onComplete = printEndAction;
        this.notification = printEndPushNotification;
    }

    @Override // Action
    public final Object invoke() {
        // The listener hears about the print end only when push info is set on the view model.
        BackendData.PushNotificationInfo pushNotificationInfo = this.viewModel.pushNotificationInfo;
        if (pushNotificationInfo != null) {
            pushNotificationInfo.getListener().onPrintEnd(this.notification);
        }
        // onComplete always runs, after the listener when there is one.
        this.onComplete.invoke();
        return VoidResult.INSTANCE;
    }
}
