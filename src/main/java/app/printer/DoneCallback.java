package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Sends the notification's current push settings for its id. If the send fails,
 * PrintEndErrorHandler resets the default flags before calling onError.
 */
public final class DoneCallback extends k6.e_2 implements j6.a_2 {
    public final NotificationViewModel viewModel;
    public final BackendData.PrintEndPushNotification notification;
    public final j6.a_2 onSuccess;
    public final NotificationSettings settingsHolder;
    public final j6.l_2 onError;

    public DoneCallback(NotificationViewModel viewModel, BackendData.PrintEndPushNotification notification, app.ui3.DeferredTagAction onSuccess, NotificationSettings settingsHolder, app.ui3.ResultHandler onError) {
        super(0);
        this.viewModel = viewModel;
        this.notification = notification;
        this.onSuccess = onSuccess;
        this.settingsHolder = settingsHolder;
        this.onError = onError;
    }

    @Override
    public final Object b() {
        j6.a_2 onSuccess = this.onSuccess;
        CallbackAction successAction = new CallbackAction(onSuccess, 1);
        NotificationSettings settings = this.settingsHolder;
        j6.l_2 onError = this.onError;
        BackendData.PrintEndPushNotification notification = this.notification;
        PrintEndErrorHandler errorHandler = new PrintEndErrorHandler(notification, settings, onError);
        NotificationViewModel viewModel = this.viewModel;
        // Token and user are read when this runs, not when it was built, so a sign-out in between
        // skips the send.
        String token = (String) viewModel.accessTokenLiveData.getValue();
        BackendData.User user = (BackendData.User) viewModel.userLiveData.getValue();
        // Only send the update while signed in
        if (token != null && user != null) {
            PushNotificationClient client = viewModel.portalRepository;
            PrintEndLambda doneLambda = new PrintEndLambda(viewModel, successAction, notification);
            client.getClass();
            c6.l_2.k(notification, "setting");
            // The body wraps the notification's MobilePushNotificationInfo in an object under that
            // key. The notification id is passed separately.
            String json = "{\"MobilePushNotificationInfo\": " + new com.google.gson.Gson().toJson(notification.getMobilePushNotificationInfo()) + "}";
            client.updatePushNotification(token, user, json, notification.getMobilePushNotificationId(), doneLambda, errorHandler);
        }
        return b6.f_2.a;
    }
}
