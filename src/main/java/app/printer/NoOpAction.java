/*
 * A zero-argument Kotlin function that does nothing and returns Unit, used as a shared success
 * callback that ignores completion.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
      super(0);
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}
