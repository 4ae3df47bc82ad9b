package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * After the user is fetched, asks for that user's service registration state.
 * RegistrationCheckHandler then decides between success and ServiceUnregistered.
 */
public final class UserHandler extends Lambda implements Function1 {
    public final UserAuthenticator owner;
    public final BackendData.Token token;
    public final Function1 callback;
    public final Function2 callback2;

    public UserHandler(UserAuthenticator owner, BackendData.Token token, Function1 callback, Function2 callback2) {
        super(1);
        this.owner = owner;
        this.token = token;
        this.callback = callback;
        this.callback2 = callback2;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.User user = (BackendData.User)object;
        Intrinsics.checkNotNullParameter(user, "user");
        BackendData.Token token = this.token;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        String id = user.getId();
        RegistrationCheckHandler registrationCheckHandler = new RegistrationCheckHandler(this.callback2, token, user, this.callback);
        UserAuthenticator authenticator = this.owner;
        authenticator.getClass();
        AuthService authService = AuthService.companion.getInstance(authenticator.context);
        String url = "https://" + ((String)authenticator.setting.e) + "/1/users/" + id + "/service/registration_state/";
        // Variant 2 makes AuthCallback parse the body as a registration state.
        AuthCallback authCallback = new AuthCallback(registrationCheckHandler, 2);
        // Request failures reach callback through this listener.
        AuthErrorListener authErrorListener = new AuthErrorListener(this.callback, authenticator, 3);
        authService.enqueue(new AuthorizedRequest(authenticator, token, url, authCallback, authErrorListener));
        return Unit.INSTANCE;
    }
}
