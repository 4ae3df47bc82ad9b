/*
 * registerPushNotification and updatePushNotification each build a URL under
 * /mobile/push-notifications/ and wrap the caller's callbacks in listener objects tagged with a
 * mode number. Each then enqueues a request carrying the access token and user.
 * activatePushNotification serializes an activation body and delegates to updatePushNotification.
 */
package app.printer;

import android.content.Context;

import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;
import config.PortalSetting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Builds push-notification register and update requests against setting.baseUrl and adds them to
 * the request queue from RequestQueueHolder; results arrive only through the supplied callbacks.
 */
public final class PortalRepository {
    public final Context context;
    public final PortalSetting setting;
    public final String tag;

    public PortalRepository(Context context, PortalSetting setting) {
        this.context = context;
        this.setting = setting;
        // The tag comes from the simple class name, giving Log_PortalRepository.
        this.tag = "Log_".concat(PortalRepository.class.getSimpleName());
    }

    /**
     * onSuccess receives the PrinterNotifications object that PortalResponseListener type 0
     * decodes. onFailed receives one ApiError from the type 1 mapping.
     */
    public final void registerPushNotification(String accessToken, BackendData.User user, Function1 onSuccess, Function1 onFailed) {
        // The register URL ends in a slash, while update appends the id straight after
        // "/push-notifications/", so a baseUrl ending in "/" would give a double slash there.
        String url = (String) this.setting.baseUrl + "/mobile/push-notifications/";
        // One callback class wraps both outcomes; the trailing int picks its behaviour, so keep 0
        // with onSuccess and 1 with onFailed.
        PortalResponseListener successListener = new PortalResponseListener(this, onSuccess, 0);
        PortalResponseListener errorListener = new PortalResponseListener(this, onFailed, 1);
        PushNotificationRegisterRequest pushNotificationRegisterRequest = new PushNotificationRegisterRequest(url, successListener, errorListener, accessToken, user, this);
        RequestQueueHolder.companion.getInstance(this.context).enqueue(pushNotificationRegisterRequest);
    }

    /**
     * onSuccess takes no argument here, unlike in register. The id is appended as given, so an
     * empty id targets the collection URL that ends in a slash.
     */
    public final void updatePushNotification(String accessToken, BackendData.User user, String requestBody, String mobilePushNotificationId, Function0 onSuccess, Function1 onFailed) {
        String url = ((String) this.setting.baseUrl) + "/mobile/push-notifications/" + mobilePushNotificationId;
        SuccessCallback successListener = new SuccessCallback(this, onSuccess, 0);
        // Update failures use mode 2, not register's mode 1, even though both wrap the same kind
        // of onFailed.
        PortalResponseListener errorListener = new PortalResponseListener(this, onFailed, 2);
        PushNotificationUpdateRequest pushNotificationUpdateRequest = new PushNotificationUpdateRequest(url, successListener, errorListener, accessToken, user, this, requestBody);
        RequestQueueHolder.companion.getInstance(this.context).enqueue(pushNotificationUpdateRequest);
    }

    public final void activatePushNotification(String accessToken, BackendData.User user, String mobilePushNotificationId, Function0 onSuccess, Function1 onFailed) {
        // Activation is an ordinary update whose body is a default PushNotificationActivate
        // serialized by Gson.
        String requestBody = new Gson().toJson(new BackendData.PushNotificationActivate());
        // The callbacks pass through unchanged, so to the caller an activation's outcome looks
        // exactly like an update's.
        updatePushNotification(accessToken, user, requestBody, mobilePushNotificationId, onSuccess, onFailed);
    }
}
