/*
 * Continues sign-in once the user profile arrives. It builds a registration-state URL from the
 * user's id and queues an AuthorizedRequest carrying the token. The parsed state goes through
 * AuthCallback variant 2 to a RegistrationCheckHandler, which calls onSucceed with the token and
 * user or reports ServiceUnregistered to onFailed.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserHandler extends Lambda implements Function1 {
    public final AuthRepository owner;
    public final BackendData.Token token;
    public final Function1 onFailed;
    public final Function2 onSucceed;

    public UserHandler(AuthRepository owner, BackendData.Token token, Function1 onFailed, Function2 onSucceed) {
        super(1);
        this.owner = owner;
        this.token = token;
        this.onFailed = onFailed;
        this.onSucceed = onSucceed;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.User user = (BackendData.User)object;
        Intrinsics.checkNotNullParameter(user, "user");
        BackendData.Token token = this.token;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        String id = user.getId();
        RegistrationCheckHandler registrationCheckHandler = new RegistrationCheckHandler(this.onSucceed, token, user, this.onFailed);
        AuthRepository authenticator = this.owner;
        authenticator.getClass();
        // The shared request queue is looked up from the owner's context on each call.
        RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(authenticator.context);
        String url = "https://" + ((String)authenticator.setting.e) + "/1/users/" + id + "/service/registration_state/";
        AuthCallback authCallback = new AuthCallback(registrationCheckHandler, 2);
        // Request failures reach onFailed through this listener.
        AuthErrorListener authErrorListener = new AuthErrorListener(this.onFailed, authenticator, 3);
        queueHolder.enqueue(new AuthorizedRequest(authenticator, token, url, authCallback, authErrorListener));
        return Unit.INSTANCE;
    }
}
