package app.printer;

import java.util.function.Predicate;

/**
 * Lets a SameOrderPredicate be passed to removeIf. The result is cast to Boolean and unboxed, so
 * the function must return a non-null Boolean.
 */
public final class PredicateAdapter implements Predicate {
    public final j6.l_2 function;

    public PredicateAdapter(SameOrderPredicate function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object object) {
        j6.l_2 function = this.function;
        c6.l_2.k(function, "$tmp0");
        return (Boolean) function.c(object);
    }
}
