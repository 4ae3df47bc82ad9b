package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * On true, passes the token and user to callback. On false, sends ServiceUnregistered to
 * callback2.
 */
public final class RegistrationCheckHandler extends k6.e_2 implements j6.l_2 {
    public final j6.p_2 callback;
    public final BackendData.Token token;
    public final BackendData.User user;
    public final j6.l_2 callback2;

    public RegistrationCheckHandler(j6.p_2 callback, BackendData.Token token, BackendData.User user, j6.l_2 callback2) {
        super(1);
        this.callback = callback;
        this.token = token;
        this.user = user;
        this.callback2 = callback2;
    }

    @Override
    public final Object c(Object object) {
        // The argument must be a Boolean; unboxing any other type throws.
        if(((Boolean)object).booleanValue()) {
            BackendData.Token token = this.token;
            c6.l_2.i(token, "token");
            this.callback.d(token, this.user);
            return b6.f_2.a;
        }
        this.callback2.c(AuthError.ServiceUnregistered);
        return b6.f_2.a;
    }
}
