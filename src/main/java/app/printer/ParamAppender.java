/*
 * Adds each string it receives to a shared StringJoiner, so a forEach over parameters builds one
 * delimited string.
 */
package app.printer;

import java.util.StringJoiner;
import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ParamAppender implements Consumer {
    public final StringJoiner params;

    public ParamAppender(StringJoiner params) {
        this.params = params;
    }

    @Override
    public final void accept(Object object) {
        String param = (String)object;
        Intrinsics.checkNotNullParameter(this.params, "$params");
        Intrinsics.checkNotNullParameter(param, "i");
        this.params.add(param);
    }
}
