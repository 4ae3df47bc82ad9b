/*
 * Passes an authentication error on to the notification view model's handleError, serving as the
 * failure lambda of a login step.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FailHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public FailHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        AuthError error = (AuthError) object;
        // A null error throws here, so handleError is never called with null.
        Intrinsics.checkNotNullParameter(error, "error");
        this.viewModel.handleError(error);
        return Unit.INSTANCE;
    }
}
