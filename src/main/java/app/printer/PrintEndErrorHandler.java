/*
 * Acts as the failure lambda when saving print-end push notification settings. It rewrites the
 * notification's default flags from the held settings and then forwards the error to the caller's
 * error lambda.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * After a failed update, sets the default flags in place: completed and aborted take
 * printCompleted, and canceled becomes false.
 */
public final class PrintEndErrorHandler extends Lambda implements Function1 {
    /**
     * Its printCompleted value is the source for the restored defaults.
     */
    public final NotificationSettings settingsHolder;
    public final Function1 onError;
    public final BackendData.PrintEndPushNotification notification;

    public PrintEndErrorHandler(BackendData.PrintEndPushNotification notification, NotificationSettings settingsHolder, Function1 onError) {
        super(1);
        this.notification = notification;
        this.settingsHolder = settingsHolder;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object object) {
        ApiError error = (ApiError) object;
        Intrinsics.checkNotNullParameter(error, "error");
        BackendData.PrintEndPushNotification notification = this.notification;
        // Restore the settings after the update failed
        BackendData.NotificationSetting setting = notification.getMobilePushNotificationInfo().getCompleted();
        NotificationSettings settings = this.settingsHolder;
        // Example: with printCompleted true, completed and aborted both end up with default true,
        // while canceled ends up false.
        setting.setDefault(settings.printCompleted);
        notification.getMobilePushNotificationInfo().getCanceled().setDefault(false);
        notification.getMobilePushNotificationInfo().getAborted().setDefault(settings.printCompleted);
        // onError runs after the flags are reset, so its handler sees the notification with the
        // restored values.
        this.onError.invoke(error);
        return Unit.INSTANCE;
    }
}
