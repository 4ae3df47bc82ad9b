/*
 * A no-argument Kotlin function object that captures a view model, credentials, a notification id
 * and two callbacks at construction. When invoked, it starts activation through the view model's
 * portalRepository. onError goes to the repository directly. onSuccess is wrapped in a
 * RegisterPushNotificationAction, which becomes the repository's success callback. Each invoke
 * enqueues a new request.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the repository to activate the print-end push notification printEndNotificationId. It hands
 * over a RegisterPushNotificationAction that carries the same token and user, so the follow-up send
 * uses the same credentials.
 */
public final class ActivatePrintEndAction extends Lambda implements Function0 {
    public final NotificationViewModel viewModel;
    public final String token;
    public final BackendData.User user;
    public final String printEndNotificationId;
    public final Function1 onError;
    public final Function0 onSuccess;

    public ActivatePrintEndAction(NotificationViewModel viewModel, String token, BackendData.User user, String printEndNotificationId, app.ui.PortActionHandler onError, app.ui.PortActivityFactory onSuccess) {
        // Arity 0 marks this Lambda as a no-argument function, matching the Function0 it
        // implements.
        super(0);
        this.viewModel = viewModel;
        this.token = token;
        this.user = user;
        this.printEndNotificationId = printEndNotificationId;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        NotificationViewModel viewModel = this.viewModel;
        String token = this.token;
        BackendData.User user = this.user;
        Function1 onError;
        // onError is assigned inside the argument list before the last argument is read. Both
        // steps therefore get the same handler.
        viewModel.portalRepository.activatePushNotification(token, user, this.printEndNotificationId, new RegisterPushNotificationAction(viewModel, token, user, onError = this.onError, this.onSuccess), onError);
        return Unit.INSTANCE;
    }
}
