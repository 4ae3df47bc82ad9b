/*
 * A one-argument Kotlin function that casts its argument to ApiError and rejects null through
 * checkNotNullParameter. Otherwise it returns Unit with no side effects. INSTANCE is created once,
 * when the class loads.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance that accepts the ApiError of a failed feature-confirmation request
 * and ignores it.
 */
public final class NoOpConfirmationErrorHandler extends Lambda implements Function1 {
    public static final NoOpConfirmationErrorHandler INSTANCE;

    static {
        INSTANCE = new NoOpConfirmationErrorHandler();
    }

    public NoOpConfirmationErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter(((ApiError)error), "it");
        return Unit.INSTANCE;
    }
}
