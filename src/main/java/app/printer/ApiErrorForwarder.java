package app.printer;

/**
 * Casts the argument to ApiError and passes it to the callback. Every mode behaves the same. A
 * non-ApiError argument fails the cast before the callback runs.
 */
public final class ApiErrorForwarder extends k6.e_2 implements j6.l_2 {
    public final j6.l_2 callback;
    public final int mode;

    public ApiErrorForwarder(app.ui3.ResultHandler callback, int mode) {
        super(1);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object c(Object object) {
        kotlin.Unit unit = b6.f_2.a;
        switch (this.mode) {
            case 0: {
                this.handleResult((ApiError) object);
                break;
            }
            default:
                this.handleResult((ApiError) object);
        }
        return unit;
    }

    public final void handleResult(ApiError error) {
        j6.l_2 callback = this.callback;
        switch (this.mode) {
            case 0: {
                c6.l_2.k(error, "it");
                callback.c(error);
                return;
            }
            default: {
                c6.l_2.k(error, "it");
                callback.c(error);
                return;
            }
        }
    }
}
