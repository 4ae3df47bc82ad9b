package app.printer;

import android.content.Context;

import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;
import config.EventBuilder;
import functions.Function1;
import functions.StateSupplier;

/**
 * Builds push-notification register and update requests against setting.baseUrl and adds them to
 * the request queue from AuthService; results arrive only through the supplied callbacks.
 */
public final class PushNotificationClient {
    public final Context context;
    public final EventBuilder setting;
    public final String tag;

    public PushNotificationClient(Context context, EventBuilder setting) {
        this.context = context;
        this.setting = setting;
        this.tag = "Log_".concat(PushNotificationClient.class.getSimpleName());
    }

    public final void registerPushNotification(String accessToken, BackendData.User user, j6.l_2 onSuccess, j6.l_2 onFailed) {
        // The register URL ends in a slash, while update appends the id straight after
        // "/push-notifications/", so a baseUrl ending in "/" would give a double slash there.
        String url = (String) this.setting.baseUrl + "/mobile/push-notifications/";
        // One callback class wraps both outcomes; the trailing int picks its behaviour, so keep 0
        // with onSuccess and 1 with onFailed.
        ErrorResponseCallback successCallback = new ErrorResponseCallback(this, onSuccess, 0);
        ErrorResponseCallback errorResponseCallback = new ErrorResponseCallback(this, onFailed, 1);
        PushNotificationRegisterRequest pushNotificationRegisterRequest = new PushNotificationRegisterRequest(url, successCallback, errorResponseCallback, accessToken, user, this);
        AuthService.companion.getInstance(this.context).enqueue(pushNotificationRegisterRequest);
    }

    public final void updatePushNotification(String accessToken, BackendData.User user, String requestBody, String mobilePushNotificationId, j6.a_2 onSuccess, j6.l_2 onFailed) {
        String url = ((String) this.setting.baseUrl) + "/mobile/push-notifications/" + mobilePushNotificationId;
        SuccessCallback successCallback = new SuccessCallback(this, onSuccess, 0);
        // Update failures use mode 2, not register's mode 1, even though both wrap the same kind
        // of onFailed.
        ErrorResponseCallback errorResponseCallback = new ErrorResponseCallback(this, onFailed, 2);
        PushNotificationUpdateRequest pushNotificationUpdateRequest = new PushNotificationUpdateRequest(url, successCallback, errorResponseCallback, accessToken, user, this, requestBody);
        AuthService.companion.getInstance(this.context).enqueue(pushNotificationUpdateRequest);
    }

    public final void activatePushNotification(String accessToken, BackendData.User user, String mobilePushNotificationId, j6.a_2 onSuccess, j6.l_2 onFailed) {
        // Activation is an ordinary update whose body is a default PushNotificationActivate
        // serialized by Gson.
        String requestBody = new Gson().toJson(new BackendData.PushNotificationActivate());
        updatePushNotification(accessToken, user, requestBody, mobilePushNotificationId, onSuccess, onFailed);
    }
}
