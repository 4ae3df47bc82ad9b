/*
 * Reacts to any ApiError by restarting authentication on the view model. The error is checked only
 * for null and otherwise ignored.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryOnError extends Lambda implements Function1 {
    public final NotificationViewModel owner;

    public RetryOnError(NotificationViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter(((ApiError)error), "it");
        this.owner.startAuth();
        return Unit.INSTANCE;
    }
}
