/*
 * Routes a failed request's error to the notification view model according to mode. Modes 0 to 3
 * treat the argument as an ApiError and mark orders as not loaded. Mode 4 and any other value
 * treat it as an AuthError and pass it to the view model's handleError. If the runtime type of the
 * error does not match what the mode expects, the cast in invoke throws ClassCastException.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FailureHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;
    /**
     * Fixed at construction, this same value chooses both the cast in invoke and the branch taken
     * in the helper methods.
     */
    public final int mode;

    public FailureHandler(NotificationViewModel viewModel, int mode) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // For example, mode 2 casts to ApiError and ends in handleApiError, which resets
                // the order-loading state.
                this.handleApiError((ApiError) error);
                break;
            }
            case 1: {
                this.handleApiError((ApiError) error);
                break;
            }
            case 2: {
                this.handleApiError((ApiError) error);
                break;
            }
            case 3: {
                this.handleApiError((ApiError) error);
                break;
            }
            case 4: {
                // Modes 4 and above, and negative modes, all take this AuthError path.
                this.handleError((AuthError) error);
                break;
            }
            default:
                this.handleError((AuthError) error);
        }
        return unit;
    }

    /**
     * Checks that the error is non-null and delegates to the view model. Both branches do the same
     * thing, so mode does not change the outcome.
     */
    public final void handleError(AuthError error) {
        NotificationViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 4: {
                Intrinsics.checkNotNullParameter(error, "error");
                viewModel.handleError(error);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                viewModel.handleError(error);
                return;
            }
        }
    }

    /**
     * The content of the error is not used. Only the non-null check reads it before the order
     * state is reset.
     */
    public final void handleApiError(ApiError error) {
        NotificationViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "it");
                // False tells observers that loading failed. Under LiveData's rules, setValue has
                // to be called on the main thread.
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                // loadingOrders is reset to false after every API failure, which matches the
                // success path in OrdersMergeHandler.
                viewModel.loadingOrders = false;
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(error, "it");
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                viewModel.loadingOrders = false;
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(error, "it");
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                viewModel.loadingOrders = false;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "it");
                viewModel.ordersLoadedLiveData.setValue(Boolean.FALSE);
                viewModel.loadingOrders = false;
                return;
            }
        }
    }
}
