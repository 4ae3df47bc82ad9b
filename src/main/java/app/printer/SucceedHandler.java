/*
 * Completes login once the user profile has arrived. It pairs the received user with the token
 * captured at construction and passes both to the view model's onLoggedIn.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SucceedHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;
    public final BackendData.Token token;

    public SucceedHandler(NotificationViewModel viewModel, BackendData.Token token) {
        super(1);
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.User user = (BackendData.User) object;
        // A null user throws here and never reaches onLoggedIn.
        Intrinsics.checkNotNullParameter(user, "user");
        NotificationViewModel.onLoggedIn(this.viewModel, this.token, user);
        return Unit.INSTANCE;
    }
}
