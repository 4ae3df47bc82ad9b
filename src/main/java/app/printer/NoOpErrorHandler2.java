package app.printer;

/**
 * Shared stateless instance that accepts an ApiError and ignores it.
 */
public final class NoOpErrorHandler2 extends k6.e_2 implements j6.l_2 {
    public static final NoOpErrorHandler2 INSTANCE;

    static {
        INSTANCE = new NoOpErrorHandler2();
    }

    public NoOpErrorHandler2() {
        super(1);
    }

    @Override
    public final Object c(Object object) {
        c6.l_2.k(((ApiError)object), "it");
        return b6.f_2.a;
    }
}
