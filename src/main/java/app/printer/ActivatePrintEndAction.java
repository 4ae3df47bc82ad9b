package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Asks the repository to activate the print-end push notification printEndNotificationId. It hands
 * over a RegisterPushNotificationAction that carries the same token and user, so the follow-up send
 * uses the same credentials.
 */
public final class ActivatePrintEndAction extends k6.e_2 implements j6.a_2 {
    public final NotificationViewModel viewModel;
    public final String token;
    public final BackendData.User user;
    public final String printEndNotificationId;
    public final j6.l_2 onError;
    public final j6.a_2 onSuccess;

    public ActivatePrintEndAction(NotificationViewModel viewModel, String token, BackendData.User user, String printEndNotificationId, app.ui.PortActionHandler onError, app.ui.PortActivityFactory onSuccess) {
        super(0);
        this.viewModel = viewModel;
        this.token = token;
        this.user = user;
        this.printEndNotificationId = printEndNotificationId;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object b() {
        NotificationViewModel viewModel = this.viewModel;
        String token = this.token;
        BackendData.User user = this.user;
        j6.l_2 onError;
        // onError is assigned inside the argument list before the last argument is read. Both
        // steps therefore get the same handler.
        viewModel.portalRepository.activatePushNotification(token, user, this.printEndNotificationId, new RegisterPushNotificationAction(viewModel, token, user, onError = this.onError, this.onSuccess), onError);
        return b6.f_2.a;
    }
}
