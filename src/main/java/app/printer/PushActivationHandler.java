/*
 * Takes a printer's notification list and sends an activation update through the owner's
 * PortalRepository for each push notification it selects. It selects entries whose push info
 * language equals "PrinterNotification" and that have a non-empty id. The same access token and
 * user go with every update. onDone runs once after the loop, with no link to the outcome of any
 * update.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushActivationHandler extends Lambda implements Function1 {
    /**
     * Only its portalRepository is used, and it must be non-null when invoke runs.
     */
    public final NotificationViewModel owner;
    public final String accessToken;
    public final BackendData.User user;
    public final Function0 onDone;

    public PushActivationHandler(NotificationViewModel owner, String accessToken, BackendData.User user, Function0 onDone) {
        super(1);
        this.owner = owner;
        this.accessToken = accessToken;
        this.user = user;
        this.onDone = onDone;


    }

    @Override
    public final Object invoke(Object obj) {

        BackendData.PrinterNotifications printerNotifications = (BackendData.PrinterNotifications) obj;

        // In the first pass, only entries whose language matches go into this list; in the second
        // pass, each one with a non-empty id is sent.
        ArrayList matchingNotifications = new ArrayList();
        Intrinsics.checkNotNullParameter(printerNotifications, "printerNotifications");
        for (BackendData.PrinterNotification printerNotification : printerNotifications.getMobilePushNotifications()) {
            // areEqual tolerates a null language, which simply does not match.
            if (Intrinsics.areEqual(printerNotification.getMobilePushNotificationInfo().getLanguage(), "PrinterNotification")) {
                matchingNotifications.add(printerNotification);
            }
        }
        for (BackendData.PrinterNotification notification : (ArrayList<BackendData.PrinterNotification>) matchingNotifications) {
            // An entry with an empty id is skipped, and no request is sent for it.
            if (notification.getMobilePushNotificationId().length() > 0) {
                PortalRepository portalRepository = this.owner.portalRepository;
                String mobilePushNotificationId = notification.getMobilePushNotificationId();
                // Both callbacks ignore their result, so a failed update is never reported back
                // here.
                NoOpAction noOpAction = NoOpAction.instance;
                NoOpErrorHandler noOpErrorHandler = NoOpErrorHandler.instance;
                // Acts as a null check: it throws before any request is built if the repository is
                // null.
                portalRepository.getClass();
                String accessToken = this.accessToken;
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                BackendData.User user = this.user;
                Intrinsics.checkNotNullParameter(user, "user");
                Intrinsics.checkNotNullParameter(mobilePushNotificationId, "mobilePushNotificationId");
                // Every request carries the same body, a freshly serialized default
                // PushNotificationActivate.
                String requestBody = new com.google.gson.Gson().toJson(new BackendData.PushNotificationActivate());
                Intrinsics.checkNotNullExpressionValue(requestBody, "requestBody");
                portalRepository.updatePushNotification(accessToken, user, requestBody, mobilePushNotificationId, noOpAction, noOpErrorHandler);
            }
        }
        Function0 onDone = this.onDone;
        // Runs even when no notification matched and no request was sent.
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
