package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Registers for push notifications through the view model's repository. The completion action
 * (PushActivationHandler) gets the same token, user and success callback, while onError goes
 * straight to the repository.
 */
public final class RegisterPushNotificationAction extends k6.e_2 implements j6.a_2 {
    public final NotificationViewModel viewModel;
    public final String token;
    public final BackendData.User user;
    public final j6.l_2 onError;
    public final j6.a_2 onSuccess;

    public RegisterPushNotificationAction(NotificationViewModel viewModel, String token, BackendData.User user, j6.l_2 onError, j6.a_2 onSuccess) {
        super(0);
        this.viewModel = viewModel;
        this.token = token;
        this.user = user;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object b() {
        NotificationViewModel viewModel = this.viewModel;
        j6.a_2 onSuccess = this.onSuccess;
        String token = this.token;
        BackendData.User user = this.user;
        viewModel.portalRepository.registerPushNotification(token, user, new PushActivationHandler(viewModel, token, user, onSuccess), this.onError);
        return b6.f_2.a;
    }
}
