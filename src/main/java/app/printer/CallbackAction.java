package app.printer;

/**
 * Every kind, in every branch, calls the wrapped callback exactly once and returns b6.f_2.a. Kind
 * does not change the outcome.
 */
public final class CallbackAction extends k6.e_2 implements j6.a_2 {
    public final int kind;
    public final j6.a_2 callback;

    public CallbackAction(j6.a_2 callback, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = b6.f_2.a;
        j6.a_2 callback = this.callback;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0: {
                        callback.b();
                        break;
                    }
                    default: {
                        callback.b();
                        break;
                    }
                }
                break;
            default:
                switch (this.kind) {
                    case 0: {
                        callback.b();
                        break;
                    }
                    default: {
                        callback.b();
                        break;
                    }
                }
        }
        return unit;
    }
}
