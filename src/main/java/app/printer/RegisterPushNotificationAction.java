/*
 * Deferred push-registration step whose five inputs are all fixed when it is built. Each invoke
 * sends one registration through the view model's repository and returns Unit right away, without
 * waiting for the outcome.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers for push notifications through the view model's repository. The completion action
 * (PushActivationHandler) gets the same token, user and success callback, while onError goes
 * straight to the repository.
 */
public final class RegisterPushNotificationAction extends Lambda implements Function0 {
    public final NotificationViewModel viewModel;
    public final String token;
    public final BackendData.User user;
    public final Function1 onError;
    public final Function0 onSuccess;

    public RegisterPushNotificationAction(NotificationViewModel viewModel, String token, BackendData.User user, Function1 onError, Function0 onSuccess) {
        super(0);
        this.viewModel = viewModel;
        this.token = token;
        this.user = user;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        NotificationViewModel viewModel = this.viewModel;
        Function0 onSuccess = this.onSuccess;
        String token = this.token;
        BackendData.User user = this.user;
        // The repository is read from the view model at invoke time. A new PushActivationHandler
        // is made on every invoke, so invoking twice sends two registrations, each with its own
        // handler.
        viewModel.portalRepository.registerPushNotification(token, user, new PushActivationHandler(viewModel, token, user, onSuccess), this.onError);
        return Unit.INSTANCE;
    }
}
