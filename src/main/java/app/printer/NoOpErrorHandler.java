/*
 * A shared one-argument failure callback that accepts an ApiError and then ignores it.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * An error callback to do nothing.
 */
public final class NoOpErrorHandler extends Lambda implements Function1 {
    public static final NoOpErrorHandler instance = new NoOpErrorHandler();

    public NoOpErrorHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object error) {
        // Even though the handler ignores the error, this cast and null check still throw on a
        // null argument or on one that is not an ApiError.
        Intrinsics.checkNotNullParameter((ApiError) error, "it");
        return Unit.INSTANCE;
    }
}
