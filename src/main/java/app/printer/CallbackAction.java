/*
 * Adapts a no-argument callback to Kotlin's Function0, so it can be passed where a zero-arity
 * lambda is expected. invoke forwards to the callback and returns Unit.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every kind, in every branch, calls the wrapped callback exactly once and returns Unit.INSTANCE. Kind
 * does not change the outcome.
 */
public final class CallbackAction extends Lambda implements Function0 {
    /**
     * kind is only read as a switch selector in invoke, so any int is accepted, including negative
     * values.
     */
    public final int kind;
    public final Function0 callback;

    public CallbackAction(Function0 callback, int kind) {
        // super(0) declares arity zero to Lambda, which matches the Function0 interface.
        super(0);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0: {
                        callback.invoke();
                        break;
                    }
                    default: {
                        callback.invoke();
                        break;
                    }
                }
                break;
            default:
                switch (this.kind) {
                    case 0: {
                        callback.invoke();
                        break;
                    }
                    default: {
                        callback.invoke();
                        break;
                    }
                }
        }
        return unit;
    }
}
