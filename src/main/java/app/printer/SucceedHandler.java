package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Finishes login with the fetched user and the token captured when this handler was created.
 */
public final class SucceedHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;
    public final BackendData.Token token;

    public SucceedHandler(NotificationViewModel viewModel, BackendData.Token token) {
        super(1);
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final Object c(Object object) {
        BackendData.User user = (BackendData.User) object;
        c6.l_2.k(user, "user");
        NotificationViewModel.onLoggedIn(this.viewModel, this.token, user);
        return b6.f_2.a;
    }
}
