package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * After a failed update, sets the default flags in place: primary and extra take normalError, and
 * secondary becomes false.
 */
public final class PrintEndErrorHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationSettings settingsHolder;
    public final j6.l_2 onError;
    public final BackendData.PrintEndPushNotification notification;

    public PrintEndErrorHandler(BackendData.PrintEndPushNotification notification, NotificationSettings settingsHolder, j6.l_2 onError) {
        super(1);
        this.notification = notification;
        this.settingsHolder = settingsHolder;
        this.onError = onError;
    }

    @Override
    public final Object c(Object object) {
        ApiError error = (ApiError) object;
        c6.l_2.k(error, "error");
        BackendData.PrintEndPushNotification notification = this.notification;
        // Restore the settings after the update failed
        BackendData.NotificationSetting setting = notification.getMobilePushNotificationInfo().getPrimarySetting();
        NotificationSettings settings = this.settingsHolder;
        setting.setDefault(settings.normalError);
        notification.getMobilePushNotificationInfo().getSecondarySetting().setDefault(false);
        notification.getMobilePushNotificationInfo().getExtraSetting().setDefault(settings.normalError);
        // onError runs after the reset, so it sees the restored flags.
        this.onError.c(error);
        return b6.f_2.a;
    }
}
