package app.printer;

import com.epson.port.backend.data.BackendData;

import app.ui3.ResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Invoked with an ApiError. It puts the isDefault flags captured in NotificationSettings back onto
 * the setting objects, then passes the error on.
 */
public final class PrinterNotificationUpdater extends Lambda implements Function1 {
    public final BackendData.PrinterErrorNotification printerErrorNotification;
    public final NotificationSettings notificationSettings;
    public final BackendData.PrintEndPushNotification printEndNotification;
    public final Function1 callback;

    public PrinterNotificationUpdater(BackendData.PrinterErrorNotification printererrornotification,
                                     NotificationSettings notificationsettings,
                                     BackendData.PrintEndPushNotification printendpushnotification,
                                     ResultHandler resultHandler) {
        super(1);
        this.printerErrorNotification = printererrornotification;
        this.notificationSettings = notificationsettings;
        this.printEndNotification = printendpushnotification;
        this.callback = resultHandler;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        ApiError apierror = (ApiError) obj;
        Intrinsics.checkNotNullParameter(apierror, "error");
        BackendData.PrinterErrorNotification printererrornotification = this.printerErrorNotification;
        BackendData.NotificationSetting servicecallerror = printererrornotification
                .getMobilePushNotificationInfo()
                .getServiceCallError();
        Intrinsics.checkNotNull(servicecallerror);
        NotificationSettings notificationsettings = this.notificationSettings;
        // Each printer-error category takes its own saved flag: service, fatal, normal and
        // warning.
        servicecallerror.setDefault(notificationsettings.serviceError);
        BackendData.NotificationSetting fatalerror = printererrornotification
                .getMobilePushNotificationInfo()
                .getFatalError();
        Intrinsics.checkNotNull(fatalerror);
        fatalerror.setDefault(notificationsettings.fatalError);
        BackendData.NotificationSetting error = printererrornotification
                .getMobilePushNotificationInfo()
                .getError();
        Intrinsics.checkNotNull(error);
        error.setDefault(notificationsettings.normalError);
        BackendData.NotificationSetting warning = printererrornotification
                .getMobilePushNotificationInfo()
                .getWarning();
        Intrinsics.checkNotNull(warning);
        warning.setDefault(notificationsettings.warning);
        BackendData.PrintEndPushNotification printendpushnotification = this.printEndNotification;
        printendpushnotification
                .getMobilePushNotificationInfo()
                .getCompleted()
                .setDefault(notificationsettings.printCompleted);
        // Canceled has no field in NotificationSettings and is always reset to false.
        printendpushnotification
                .getMobilePushNotificationInfo()
                .getCanceled()
                .setDefault(false);
        // Aborted has no field of its own either and mirrors printCompleted.
        printendpushnotification
                .getMobilePushNotificationInfo()
                .getAborted()
                .setDefault(notificationsettings.printCompleted);

        // The callback runs after every flag is restored, so it sees the reverted objects.
        this.callback.invoke(apierror);
        return Unit.INSTANCE;
    }
}
