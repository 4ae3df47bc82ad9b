package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance that accepts an ApiError and ignores it.
 */
public final class NoOpErrorHandler2 extends Lambda implements Function1 {
    public static final NoOpErrorHandler2 INSTANCE;

    static {
        INSTANCE = new NoOpErrorHandler2();
    }

    public NoOpErrorHandler2() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter(((ApiError)object), "it");
        return Unit.INSTANCE;
    }
}
