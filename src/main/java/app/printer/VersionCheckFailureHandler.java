package app.printer;

import core.VoidResult;
import functions.UnaryFunction;
import runtime.LambdaBase;

/**
 * Failure callback of the app-version check (checkAppVersion): resets the view model.
 */
public final class VersionCheckFailureHandler extends LambdaBase implements UnaryFunction {
    public final NotificationViewModel viewModel;

    public VersionCheckFailureHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Ignores its argument and only calls handleError on the view model, returning VoidResult.
     */
    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        this.viewModel.handleError();
        return VoidResult.INSTANCE;
    }
}
