/*
 * Single-argument Kotlin lambda that holds only the view model. The argument's type and value play
 * no part, so every failure, null included, leads to the same call.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback of the app-version check (checkAppVersion): resets the view model.
 */
public final class VersionCheckFailureHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public VersionCheckFailureHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Ignores its argument and only calls handleError on the view model, returning Unit.
     */
    @Override // Function1
    public final Object invoke(Object error) {
        this.viewModel.handleError();
        return Unit.INSTANCE;
    }
}
