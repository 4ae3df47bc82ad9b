package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;

public final class PushActivationHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel owner;
    public final String accessToken;
    public final BackendData.User user;
    public final j6.a_2 onDone;

    public PushActivationHandler(NotificationViewModel owner, String accessToken, BackendData.User user, j6.a_2 onDone) {
        super(1);
        this.owner = owner;
        this.accessToken = accessToken;
        this.user = user;
        this.onDone = onDone;


    }

    /**
     * Sends one activation update for each entry of type "PrinterNotification" with a non-empty
     * id, then runs onDone. Each update's outcome goes to NoOpAction or NoOpErrorHandler, so no
     * update result or failure ever reaches onDone.
     */
    @Override
    public final Object c(Object obj) {

        BackendData.PrinterNotifications getMobilePushNotifications = (BackendData.PrinterNotifications) obj;

        ArrayList matchingNotifications = new ArrayList();
        c6.l_2.k(getMobilePushNotifications, "printerNotifications");
        for (BackendData.PrinterNotification printerNotification : getMobilePushNotifications.getMobilePushNotifications()) {
            // Only an exact match on "PrinterNotification" is activated. Entries of any other type
            // are skipped.
            if (c6.l_2.c(printerNotification.getMobilePushNotificationInfo().getLanguage(), "PrinterNotification")) {
                matchingNotifications.add(printerNotification);
            }
        }
        for (BackendData.PrinterNotification notification : (ArrayList<BackendData.PrinterNotification>) matchingNotifications) {
            // Entries with an empty id are skipped, so no update is sent without an id.
            if (notification.getMobilePushNotificationId().length() > 0) {
                PortalRepository portalRepository = this.owner.portalRepository;
                String mobilePushNotificationId = notification.getMobilePushNotificationId();
                NoOpAction noOpAction = NoOpAction.instance;
                NoOpErrorHandler noOpErrorHandler = NoOpErrorHandler.instance;
                portalRepository.getClass();
                String accessToken = this.accessToken;
                c6.l_2.k(accessToken, "accessToken");
                BackendData.User user = this.user;
                c6.l_2.k(user, "user");
                c6.l_2.k(mobilePushNotificationId, "mobilePushNotificationId");
                // A fresh PushNotificationActivate is serialized for each entry. The id travels
                // separately as an argument to update.
                String requestBody = new com.google.gson.Gson().toJson(new BackendData.PushNotificationActivate());
                c6.l_2.i(requestBody, "requestBody");
                portalRepository.updatePushNotification(accessToken, user, requestBody, mobilePushNotificationId, noOpAction, noOpErrorHandler);
            }
        }
        j6.a_2 onDone = this.onDone;
        onDone.b();
        return b6.f_2.a;
    }
}
