package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * After a failed update, sets the default flags in place: completed and aborted take
 * printCompleted, and canceled becomes false.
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
        BackendData.NotificationSetting setting = notification.getMobilePushNotificationInfo().getCompleted();
        NotificationSettings settings = this.settingsHolder;
        setting.setDefault(settings.printCompleted);
        notification.getMobilePushNotificationInfo().getCanceled().setDefault(false);
        notification.getMobilePushNotificationInfo().getAborted().setDefault(settings.printCompleted);
        // onError runs after the reset, so it sees the restored flags.
        this.onError.c(error);
        return b6.f_2.a;
    }
}
