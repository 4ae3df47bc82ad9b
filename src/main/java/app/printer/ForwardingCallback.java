/*
 * Adapts a Function1 by casting its argument to ApiError and passing it to the wrapped callback,
 * then returning Unit; any other argument type throws ClassCastException.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ForwardingCallback extends Lambda implements Function1 {
    public final Function1 callback;

    public ForwardingCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiError apiError = (ApiError) obj;
        this.callback.invoke(apiError);
        return Unit.INSTANCE;
    }
}
