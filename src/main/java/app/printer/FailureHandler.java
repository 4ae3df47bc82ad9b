package app.printer;

/**
 * Modes 0 to 3 expect an ApiError and mark the order load as failed. Any other mode expects an
 * AuthError and reports it to the view model. A mode that does not match the argument type fails
 * the cast.
 */
public final class FailureHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;
    public final int mode;

    public FailureHandler(NotificationViewModel viewModel, int mode) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object object) {
        kotlin.Unit unit = b6.f_2.a;
        switch (this.mode) {
            case 0: {
                this.handleApiError((ApiError) object);
                break;
            }
            case 1: {
                this.handleApiError((ApiError) object);
                break;
            }
            case 2: {
                this.handleApiError((ApiError) object);
                break;
            }
            case 3: {
                this.handleApiError((ApiError) object);
                break;
            }
            case 4: {
                this.handleError((AuthError) object);
                break;
            }
            default:
                this.handleError((AuthError) object);
        }
        return unit;
    }

    public final void handleError(AuthError error) {
        int mode = this.mode;
        NotificationViewModel viewModel = this.viewModel;
        switch (mode) {
            case 4: {
                c6.l_2.k(error, "error");
                viewModel.handleError(error);
                return;
            }
            default: {
                c6.l_2.k(error, "error");
                viewModel.handleError(error);
                return;
            }
        }
    }

    public final void handleApiError(ApiError error) {
        int mode = this.mode;
        NotificationViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                c6.l_2.k(error, "it");
                // Publishes FALSE and clears loading, just as OrdersMergeHandler clears loading on
                // success, so the flag resets after either outcome.
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                viewModel.loadingOrders = false;
                return;
            }
            case 1: {
                c6.l_2.k(error, "it");
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                viewModel.loadingOrders = false;
                return;
            }
            case 2: {
                c6.l_2.k(error, "it");
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                viewModel.loadingOrders = false;
                return;
            }
            default: {
                c6.l_2.k(error, "it");
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                viewModel.loadingOrders = false;
                return;
            }
        }
    }
}
