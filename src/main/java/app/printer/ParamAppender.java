package app.printer;

import java.util.StringJoiner;
import java.util.function.Consumer;

/**
 * Adds each string to the shared joiner, so separators, prefix and suffix come from how that
 * joiner was built.
 */
public final class ParamAppender implements Consumer {
    public final StringJoiner params;

    public ParamAppender(StringJoiner params) {
        this.params = params;
    }

    @Override
    public final void accept(Object object) {
        // Every element must be a String, or the cast throws.
        String param = (String)object;
        c6.l_2.k(this.params, "$params");
        c6.l_2.k(param, "i");
        this.params.add(param);
    }
}
