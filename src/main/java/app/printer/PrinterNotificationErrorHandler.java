/*
 * Error callback for a failed notification-settings update. When it is invoked with an ApiError,
 * it writes the saved flags from NotificationSettings back onto the printer-error and print-end
 * setting objects, then forwards the same error. The two BackendData objects are changed in place,
 * so anything else holding them sees the restored values. The flags are read from
 * NotificationSettings when the handler runs, not when it is built.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import app.ui3.SettingsErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Invoked with an ApiError. It puts the isDefault flags captured in NotificationSettings back onto
 * the setting objects, then passes the error on.
 */
public final class PrinterNotificationErrorHandler extends Lambda implements Function1 {
    public final BackendData.PrinterErrorNotification printerErrorNotification;
    public final NotificationSettings notificationSettings;
    public final BackendData.PrintEndPushNotification printEndNotification;
    /**
     * The field is typed as Function1, but the constructor only ever stores a SettingsErrorHandler
     * here. It is invoked once per call, with the original error.
     */
    public final Function1 callback;

    public PrinterNotificationErrorHandler(BackendData.PrinterErrorNotification printerErrorNotification,
                                     NotificationSettings notificationSettings,
                                     BackendData.PrintEndPushNotification printEndNotification,
                                     SettingsErrorHandler resultHandler) {
        super(1);
        this.printerErrorNotification = printerErrorNotification;
        this.notificationSettings = notificationSettings;
        this.printEndNotification = printEndNotification;
        this.callback = resultHandler;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // A non-ApiError argument fails this cast. A null argument passes the cast and is then
        // rejected by the check below, before any flag changes.
        ApiError apiError = (ApiError) obj;
        Intrinsics.checkNotNullParameter(apiError, "error");
        BackendData.PrinterErrorNotification printerErrorNotification = this.printerErrorNotification;
        BackendData.NotificationSetting serviceCallError = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getServiceCallError();
        // Each printer-error getter must return non-null. A missing category throws at its own
        // check, so nothing is restored if serviceCallError is the missing one.
        Intrinsics.checkNotNull(serviceCallError);
        NotificationSettings notificationSettings = this.notificationSettings;
        // Each printer-error category takes its own saved flag: service, fatal, normal and
        // warning.
        serviceCallError.setDefault(notificationSettings.serviceError);
        BackendData.NotificationSetting fatalError = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getFatalError();
        // If this or a later check throws, the earlier categories stay reverted and the rest do
        // not. The callback then never runs.
        Intrinsics.checkNotNull(fatalError);
        fatalError.setDefault(notificationSettings.fatalError);
        BackendData.NotificationSetting error = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getError();
        Intrinsics.checkNotNull(error);
        error.setDefault(notificationSettings.normalError);
        BackendData.NotificationSetting warning = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getWarning();
        Intrinsics.checkNotNull(warning);
        warning.setDefault(notificationSettings.warning);
        BackendData.PrintEndPushNotification printEndNotification = this.printEndNotification;
        // The print-end getters have no null checks, so a missing Completed, Canceled or Aborted
        // setting fails with a NullPointerException.
        printEndNotification
                .getMobilePushNotificationInfo()
                .getCompleted()
                .setDefault(notificationSettings.printCompleted);
        // Canceled has no field in NotificationSettings and is always reset to false.
        printEndNotification
                .getMobilePushNotificationInfo()
                .getCanceled()
                .setDefault(false);
        // Aborted has no field of its own either and mirrors printCompleted.
        printEndNotification
                .getMobilePushNotificationInfo()
                .getAborted()
                .setDefault(notificationSettings.printCompleted);

        // The callback runs after every flag is restored, so it sees the reverted objects.
        this.callback.invoke(apiError);
        return Unit.INSTANCE;
    }
}
