/*
 * Adapts a FailureHandler into a one-argument Kotlin function: invoke passes the error straight to
 * the handler and returns Unit, ignoring any result.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ErrorLambda extends Lambda implements Function1 {
    public final Function1 handler;

    public ErrorLambda(FailureHandler failureHandler) {
        super(1);
        this.handler = failureHandler;
    }

    @Override // Function1
    public final Object invoke(Object error) {
        this.handler.invoke(error);
        return Unit.INSTANCE;
    }
}
