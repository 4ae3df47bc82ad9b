package app.printer;

/**
 * An error callback to do nothing.
 */
public final class NoOpErrorHandler extends k6.e_2 implements j6.l_2 {
    public static final NoOpErrorHandler instance = new NoOpErrorHandler();

    public NoOpErrorHandler() {
      super(1);
    }

    /**
     * Ignores the ApiError. An argument that is not an ApiError fails the cast.
     */
    @Override
    public final Object c(Object obj) {
        c6.l_2.k((ApiError) obj, "it");
        return b6.f_2.a;
    }
}
