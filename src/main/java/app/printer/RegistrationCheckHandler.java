package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * On true, passes the token and user to onSucceed. On false, sends ServiceUnregistered to
 * onFailed.
 */
public final class RegistrationCheckHandler extends k6.e_2 implements j6.l_2 {
    public final j6.p_2 onSucceed;
    public final BackendData.Token token;
    public final BackendData.User user;
    public final j6.l_2 onFailed;

    public RegistrationCheckHandler(j6.p_2 onSucceed, BackendData.Token token, BackendData.User user, j6.l_2 onFailed) {
        super(1);
        this.onSucceed = onSucceed;
        this.token = token;
        this.user = user;
        this.onFailed = onFailed;
    }

    @Override
    public final Object c(Object object) {
        // The argument must be a Boolean; unboxing any other type throws.
        if(((Boolean)object).booleanValue()) {
            BackendData.Token token = this.token;
            c6.l_2.i(token, "token");
            this.onSucceed.d(token, this.user);
            return b6.f_2.a;
        }
        this.onFailed.c(AuthError.ServiceUnregistered);
        return b6.f_2.a;
    }
}
