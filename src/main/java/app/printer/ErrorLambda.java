package app.printer;

import core.VoidResult;
import functions.UnaryFunction;
import runtime.LambdaBase;

public final class ErrorLambda extends LambdaBase implements UnaryFunction {
    public final j6.l_2 handler;

    public ErrorLambda(FailureHandler failureHandler) {
        super(1);
        this.handler = failureHandler;
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        // Passes the argument through unchanged and discards the handler's return value.
        this.handler.invoke(obj);
        return VoidResult.INSTANCE;
    }
}
