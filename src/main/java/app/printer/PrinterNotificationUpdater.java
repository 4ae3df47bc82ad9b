package app.printer;

import com.epson.port.backend.data.BackendData;

import app.ui3.ResultHandler;

/**
 * Invoked with an ApiError. It puts the isDefault flags captured in NotificationSettings back onto
 * the setting objects, then passes the error on.
 */
public final class PrinterNotificationUpdater extends k6.e_2 implements j6.l_2 {
    public final BackendData.PrinterErrorNotification printerErrorNotification;
    public final NotificationSettings notificationSettings;
    public final BackendData.PrintEndPushNotification printEndNotification;
    public final j6.l_2 callback;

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

    @Override // j6.l_2
    public final Object c(Object obj) {
        ApiError apierror = (ApiError) obj;
        c6.l_2.k(apierror, "error");
        BackendData.PrinterErrorNotification printererrornotification = this.printerErrorNotification;
        BackendData.NotificationSetting servicecallerror = printererrornotification
                .getMobilePushNotificationInfo()
                .getServiceCallError();
        c6.l_2.g(servicecallerror);
        NotificationSettings notificationsettings = this.notificationSettings;
        // Each printer-error category takes its own saved flag: service, fatal, normal and
        // warning.
        servicecallerror.setDefault(notificationsettings.serviceError);
        BackendData.NotificationSetting fatalerror = printererrornotification
                .getMobilePushNotificationInfo()
                .getFatalError();
        c6.l_2.g(fatalerror);
        fatalerror.setDefault(notificationsettings.fatalError);
        BackendData.NotificationSetting error = printererrornotification
                .getMobilePushNotificationInfo()
                .getError();
        c6.l_2.g(error);
        error.setDefault(notificationsettings.normalError);
        BackendData.NotificationSetting warning = printererrornotification
                .getMobilePushNotificationInfo()
                .getWarning();
        c6.l_2.g(warning);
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
        this.callback.c(apierror);
        return b6.f_2.a;
    }
}
