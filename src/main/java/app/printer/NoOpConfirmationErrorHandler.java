package app.printer;

/**
 * Shared stateless instance that accepts the ApiError of a failed feature-confirmation request
 * and ignores it.
 */
public final class NoOpConfirmationErrorHandler extends k6.e_2 implements j6.l_2 {
    public static final NoOpConfirmationErrorHandler INSTANCE;

    static {
        INSTANCE = new NoOpConfirmationErrorHandler();
    }

    public NoOpConfirmationErrorHandler() {
        super(1);
    }

    @Override
    public final Object c(Object object) {
        c6.l_2.k(((ApiError)object), "it");
        return b6.f_2.a;
    }
}
