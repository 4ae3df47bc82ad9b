/*
 * Wraps a NotifyPerPrinterAction as a zero-argument Kotlin function, so it can be passed wherever
 * a Function0 callback is expected.
 */
package app.printer;

import app.ui3.NotifyPerPrinterAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the wrapped action's invoke() and returns Unit.INSTANCE.
 */
public final class ActionForwarder extends Lambda implements Function0 {
    public final Function0 action;

    public ActionForwarder(NotifyPerPrinterAction action) {
      // Arity zero tells the Kotlin Lambda base that invoke takes no arguments.
      super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Whatever the wrapped action returns is dropped.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
