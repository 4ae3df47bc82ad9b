/*
 * Two-argument form of login completion: given a token and a user together, it checks that both
 * are non-null and calls the view model's onLoggedIn with them.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenUserHandler extends Lambda implements Function2 {
    public final NotificationViewModel viewModel;

    public TokenUserHandler(NotificationViewModel viewModel) {
        // super(2) declares arity two to Lambda, which matches the Function2 interface.
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        BackendData.Token token = (BackendData.Token) first;
        BackendData.User user = (BackendData.User) second;
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is checked before the user, so if both are null, the reported error names the
        // token.
        Intrinsics.checkNotNullParameter(user, "user");
        NotificationViewModel.onLoggedIn(this.viewModel, token, user);
        return Unit.INSTANCE;
    }
}
