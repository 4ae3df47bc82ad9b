package app.printer;

/**
 * Reports an auth error to the view model, the same path FailureHandler takes for its AuthError
 * modes.
 */
public final class FailHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;

    public FailHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object object) {
        AuthError error = (AuthError) object;
        c6.l_2.k(error, "error");
        this.viewModel.handleError(error);
        return b6.f_2.a;
    }
}
