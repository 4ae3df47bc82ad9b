package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * After the user is fetched, asks for that user's service registration state.
 * RegistrationCheckHandler then decides between success and ServiceUnregistered.
 */
public final class UserHandler extends k6.e_2 implements j6.l_2 {
    public final AuthRepository owner;
    public final BackendData.Token token;
    public final j6.l_2 onFailed;
    public final j6.p_2 onSucceed;

    public UserHandler(AuthRepository owner, BackendData.Token token, j6.l_2 onFailed, j6.p_2 onSucceed) {
        super(1);
        this.owner = owner;
        this.token = token;
        this.onFailed = onFailed;
        this.onSucceed = onSucceed;
    }

    @Override
    public final Object c(Object object) {
        BackendData.User user = (BackendData.User)object;
        c6.l_2.k(user, "user");
        BackendData.Token token = this.token;
        c6.l_2.i(token, "token");
        String id = user.getId();
        RegistrationCheckHandler registrationCheckHandler = new RegistrationCheckHandler(this.onSucceed, token, user, this.onFailed);
        AuthRepository authenticator = this.owner;
        authenticator.getClass();
        RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(authenticator.context);
        String url = "https://" + ((String)authenticator.setting.e) + "/1/users/" + id + "/service/registration_state/";
        // Variant 2 makes AuthCallback parse the body as a registration state.
        AuthCallback authCallback = new AuthCallback(registrationCheckHandler, 2);
        // Request failures reach onFailed through this listener.
        AuthErrorListener authErrorListener = new AuthErrorListener(this.onFailed, authenticator, 3);
        queueHolder.enqueue(new AuthorizedRequest(authenticator, token, url, authCallback, authErrorListener));
        return b6.f_2.a;
    }
}
