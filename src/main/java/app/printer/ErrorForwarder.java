package app.printer;

/**
 * Passes each ApiError unchanged to the failure handler given at construction.
 */
public final class ErrorForwarder extends k6.e_2 implements j6.l_2 {
    public final j6.l_2 callback;

    public ErrorForwarder(FailureHandler failureHandler) {
        super(1);
        this.callback = failureHandler;
    }

    @Override
    public final Object c(Object object) {
        ApiError error = (ApiError)object;
        c6.l_2.k(error, "error");
        this.callback.c(error);
        return b6.f_2.a;
    }
}
