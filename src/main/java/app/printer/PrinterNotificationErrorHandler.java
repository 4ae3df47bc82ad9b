package app.printer;

import com.epson.port.backend.data.BackendData;

import app.ui3.ResultHandler;

/**
 * Invoked with an ApiError. It puts the isDefault flags captured in NotificationSettings back onto
 * the setting objects, then passes the error on.
 */
public final class PrinterNotificationErrorHandler extends k6.e_2 implements j6.l_2 {
    public final BackendData.PrinterErrorNotification printerErrorNotification;
    public final NotificationSettings notificationSettings;
    public final BackendData.PrintEndPushNotification printEndNotification;
    public final j6.l_2 callback;

    public PrinterNotificationErrorHandler(BackendData.PrinterErrorNotification printerErrorNotification,
                                     NotificationSettings notificationSettings,
                                     BackendData.PrintEndPushNotification printEndNotification,
                                     ResultHandler resultHandler) {
        super(1);
        this.printerErrorNotification = printerErrorNotification;
        this.notificationSettings = notificationSettings;
        this.printEndNotification = printEndNotification;
        this.callback = resultHandler;
    }

    @Override // j6.l_2
    public final Object c(Object obj) {
        ApiError apierror = (ApiError) obj;
        c6.l_2.k(apierror, "error");
        BackendData.PrinterErrorNotification printerErrorNotification = this.printerErrorNotification;
        BackendData.NotificationSetting servicecallerror = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getServiceCallError();
        c6.l_2.g(servicecallerror);
        NotificationSettings notificationSettings = this.notificationSettings;
        // Each printer-error category takes its own saved flag: service, fatal, normal and
        // warning.
        servicecallerror.setDefault(notificationSettings.serviceError);
        BackendData.NotificationSetting fatalerror = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getFatalError();
        c6.l_2.g(fatalerror);
        fatalerror.setDefault(notificationSettings.fatalError);
        BackendData.NotificationSetting error = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getError();
        c6.l_2.g(error);
        error.setDefault(notificationSettings.normalError);
        BackendData.NotificationSetting warning = printerErrorNotification
                .getMobilePushNotificationInfo()
                .getWarning();
        c6.l_2.g(warning);
        warning.setDefault(notificationSettings.warning);
        BackendData.PrintEndPushNotification printEndNotification = this.printEndNotification;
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
        this.callback.c(apierror);
        return b6.f_2.a;
    }
}
