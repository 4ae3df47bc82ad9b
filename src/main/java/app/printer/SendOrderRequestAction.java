package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the repository to send the order request for groupId. It hands over a SendRequestAction
 * that carries the same token and user, so the follow-up send uses the same credentials.
 */
public final class SendOrderRequestAction extends Lambda implements Function0 {
    public final NotificationViewModel viewModel;
    public final String token;
    public final BackendData.User user;
    public final String groupId;
    public final Function1 onError;
    public final Function0 onSuccess;

    public SendOrderRequestAction(NotificationViewModel viewModel, String token, BackendData.User user, String groupId, app.ui.PortActionHandler onError, app.ui.PortActivityFactory onSuccess) {
        super(0);
        this.viewModel = viewModel;
        this.token = token;
        this.user = user;
        this.groupId = groupId;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        NotificationViewModel viewModel = this.viewModel;
        PushNotificationClient repository = viewModel.portalRepository;
        String token = this.token;
        BackendData.User user = this.user;
        Function1 onError;
        // onError is assigned inside the argument list before the last argument is read. Both
        // steps therefore get the same handler.
        repository.activatePushNotification(token, user, this.groupId, new SendRequestAction(viewModel, token, user, onError = this.onError, this.onSuccess), onError);
        return Unit.INSTANCE;
    }
}
