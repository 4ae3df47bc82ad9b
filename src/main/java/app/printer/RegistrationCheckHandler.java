/*
 * Receives the registration state from the lookup started in UserHandler. It completes sign-in
 * with the token and user captured there.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On true, passes the token and user to onSucceed. On false, sends ServiceUnregistered to
 * onFailed.
 */
public final class RegistrationCheckHandler extends Lambda implements Function1 {
    public final Function2 onSucceed;
    public final BackendData.Token token;
    public final BackendData.User user;
    public final Function1 onFailed;

    public RegistrationCheckHandler(Function2 onSucceed, BackendData.Token token, BackendData.User user, Function1 onFailed) {
        super(1);
        this.onSucceed = onSucceed;
        this.token = token;
        this.user = user;
        this.onFailed = onFailed;
    }

    @Override
    public final Object invoke(Object registered) {
        // The argument must be a Boolean. A null throws NullPointerException when unboxed, and any
        // other type fails the cast.
        if(((Boolean)registered).booleanValue()) {
            BackendData.Token token = this.token;
            // The token is checked for null again before being handed on, while user is passed
            // without a check.
            Intrinsics.checkNotNullExpressionValue(token, "token");
            this.onSucceed.invoke(token, this.user);
            return Unit.INSTANCE;
        }
        this.onFailed.invoke(AuthError.ServiceUnregistered);
        return Unit.INSTANCE;
    }
}
