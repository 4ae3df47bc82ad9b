package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Expects the token first and the user second; swapped arguments fail the casts. Both are handed
 * to onLoggedIn.
 */
public final class TokenUserHandler extends k6.e_2 implements j6.p_2 {
    public final NotificationViewModel viewModel;

    public TokenUserHandler(NotificationViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object d(Object first, Object second) {
        BackendData.Token token = (BackendData.Token) first;
        BackendData.User user = (BackendData.User) second;
        c6.l_2.k(token, "token");
        c6.l_2.k(user, "user");
        NotificationViewModel.onLoggedIn(this.viewModel, token, user);
        return b6.f_2.a;
    }
}
