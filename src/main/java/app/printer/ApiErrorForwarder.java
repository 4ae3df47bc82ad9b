/*
 * Wraps a SettingsErrorHandler as a Kotlin Function1, so it can be passed where failure callbacks
 * take an ApiError. invoke casts its argument and delegates to handleResult, which forwards it to
 * the callback.
 */
package app.printer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Casts the argument to ApiError and passes it to the callback. Every mode behaves the same. A
 * non-ApiError argument fails the cast before the callback runs.
 */
public final class ApiErrorForwarder extends Lambda implements Function1 {
    public final Function1 callback;
    public final int mode;

    public ApiErrorForwarder(app.ui3.SettingsErrorHandler callback, int mode) {
        super(1);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object error) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                this.handleResult((ApiError) error);
                break;
            }
            default:
                this.handleResult((ApiError) error);
        }
        // Returns Unit whatever the mode, as callers of a Unit-returning Function1 expect.
        return unit;
    }

    /**
     * A null error throws from checkNotNullParameter before the callback runs, so the callback
     * never sees null.
     */
    public final void handleResult(ApiError error) {
        Function1 callback = this.callback;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "it");
                callback.invoke(error);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "it");
                callback.invoke(error);
                return;
            }
        }
    }
}
