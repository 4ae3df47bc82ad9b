/*
 * Adapts a Kotlin one-argument function that returns a Boolean to java.util.function.Predicate, so
 * it can be passed to Collection.removeIf.
 */
package app.printer;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(SameOrderPredicate function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object order) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The returned Boolean is unboxed, so a null result from the function would throw
        // NullPointerException.
        return (Boolean) function.invoke(order);
    }
}
