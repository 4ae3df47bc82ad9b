/*
 * Passes each ApiError it receives, unchanged, to the FailureHandler given at construction.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorForwarder extends Lambda implements Function1 {
    public final Function1 callback;

    public ErrorForwarder(FailureHandler failureHandler) {
        super(1);
        this.callback = failureHandler;
    }

    @Override
    public final Object invoke(Object object) {
        ApiError error = (ApiError)object;
        // A null error throws here, before the handler is called.
        Intrinsics.checkNotNullParameter(error, "error");
        this.callback.invoke(error);
        return Unit.INSTANCE;
    }
}
