package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On true, passes the token and user to callback. On false, sends ServiceUnregistered to
 * callback2.
 */
public final class RegistrationCheckHandler extends Lambda implements Function1 {
    public final Function2 callback;
    public final BackendData.Token token;
    public final BackendData.User user;
    public final Function1 callback2;

    public RegistrationCheckHandler(Function2 callback, BackendData.Token token, BackendData.User user, Function1 callback2) {
        super(1);
        this.callback = callback;
        this.token = token;
        this.user = user;
        this.callback2 = callback2;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Boolean; unboxing any other type throws.
        if(((Boolean)object).booleanValue()) {
            BackendData.Token token = this.token;
            Intrinsics.checkNotNullExpressionValue(token, "token");
            this.callback.invoke(token, this.user);
            return Unit.INSTANCE;
        }
        this.callback2.invoke(AuthError.ServiceUnregistered);
        return Unit.INSTANCE;
    }
}
