/*
 * Deferred action that saves a print-end notification's push settings to the server. On invoke it
 * wraps onSuccess in a CallbackAction and onError in a PrintEndErrorHandler, then reads the
 * current access token and user from the view model. When both are present, it serializes the
 * notification's MobilePushNotificationInfo with Gson and calls
 * portalRepository.updatePushNotification. Success runs through a PrintEndLambda built with the
 * view model, the wrapped success action and the notification.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the notification's current push settings for its id. If the send fails,
 * PrintEndErrorHandler resets the default flags before calling onError.
 */
public final class UpdatePrintEndAction extends Lambda implements Function0 {
    public final NotificationViewModel viewModel;
    public final BackendData.PrintEndPushNotification notification;
    public final Function0 onSuccess;
    public final NotificationSettings settingsHolder;
    public final Function1 onError;

    public UpdatePrintEndAction(NotificationViewModel viewModel, BackendData.PrintEndPushNotification notification, app.ui3.DeferredTagAction onSuccess, NotificationSettings settingsHolder, app.ui3.SettingsErrorHandler onError) {
        super(0);
        this.viewModel = viewModel;
        this.notification = notification;
        this.onSuccess = onSuccess;
        this.settingsHolder = settingsHolder;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        Function0 onSuccess = this.onSuccess;
        CallbackAction successAction = new CallbackAction(onSuccess, 1);
        Function1 onError = this.onError;
        BackendData.PrintEndPushNotification notification = this.notification;
        // The error handler is built before the sign-in check, so it exists even when no request
        // is sent. In that case it is never invoked.
        PrintEndErrorHandler errorHandler = new PrintEndErrorHandler(notification, this.settingsHolder, onError);
        NotificationViewModel viewModel = this.viewModel;
        // Token and user are read when this runs, not when it was built, so a sign-out in between
        // skips the send.
        String token = (String) viewModel.accessTokenLiveData.getValue();
        BackendData.User user = (BackendData.User) viewModel.userLiveData.getValue();
        // Only send the update while signed in
        if (token != null && user != null) {
            PortalRepository client = viewModel.portalRepository;
            PrintEndLambda doneLambda = new PrintEndLambda(viewModel, successAction, notification);
            // getClass() only forces a null check on the repository.
            client.getClass();
            Intrinsics.checkNotNullParameter(notification, "setting");
            // The body wraps the notification's MobilePushNotificationInfo in an object under that
            // key. The notification id is passed separately.
            String json = "{\"MobilePushNotificationInfo\": " + new com.google.gson.Gson().toJson(notification.getMobilePushNotificationInfo()) + "}";
            client.updatePushNotification(token, user, json, notification.getMobilePushNotificationId(), doneLambda, errorHandler);
        }
        return Unit.INSTANCE;
    }
}
