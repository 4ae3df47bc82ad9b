/*
 * Wraps a FailureHandler as a Kotlin one-argument function for error callbacks tied to a
 * SmartDeviceRepository, returning Unit after each call.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands each ApiError to the failure handler.
 */
public final class ErrorPropagator extends Lambda implements Function1 {
    public final Function1 callback;
    public final SmartDeviceRepository owner;

    public ErrorPropagator(SmartDeviceRepository owner, FailureHandler failureHandler) {
        super(1);
        this.callback = failureHandler;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        ApiError error = (ApiError)object;
        // A non-ApiError argument fails the cast above with ClassCastException, and a null one
        // fails this check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.callback.invoke(error);
        return Unit.INSTANCE;
    }
}
