package app.printer;

/**
 * Hands each ApiError to the failure handler.
 */
public final class ErrorPropagator extends k6.e_2 implements j6.l_2 {
    public final j6.l_2 callback;
    public final SmartDeviceRepository owner;

    public ErrorPropagator(SmartDeviceRepository owner, FailureHandler failureHandler) {
        super(1);
        this.callback = failureHandler;
        this.owner = owner;
    }

    @Override
    public final Object c(Object object) {
        ApiError error = (ApiError)object;
        c6.l_2.k(error, "error");
        this.callback.c(error);
        return b6.f_2.a;
    }
}
