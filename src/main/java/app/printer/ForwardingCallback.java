package app.printer;

import core.UnitValue;
import functions.Function1;
import lambdas.BaseState;

/**
 * Passes the ApiError on to the wrapped callback; any other argument type throws
 * ClassCastException at the cast.
 */
public final class ForwardingCallback extends BaseState implements Function1 {
    public final j6.l_2 callback;

    public ForwardingCallback(j6.l_2 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiError apiError = (ApiError) obj;
        this.callback.invoke(apiError);
        return UnitValue.INSTANCE;
    }
}
