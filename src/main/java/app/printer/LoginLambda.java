/*
 * Receives user info, extracts a user id from it, and passes that id, the stored access token and
 * both result handlers to the authenticator.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;


public final class LoginLambda extends Lambda implements Function1 {
    public final AuthRepository authenticator;
    public final String accessToken;
    public final Function1 onSucceed;
    public final Function1 onFailed;

    public LoginLambda(AuthRepository authenticator, String accessToken, SucceedHandler onSucceed, FailHandler onFailed) {
        super(1);
        this.authenticator = authenticator;
        this.accessToken = accessToken;
        this.onSucceed = onSucceed;
        this.onFailed = onFailed;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        BackendData.UserInfo userInfo = (BackendData.UserInfo) obj;
        // getSub is split at every colon and the second piece is taken, so "x:42:y" yields "42"; a
        // sub without a colon throws IndexOutOfBoundsException.
        String userId = (String) StringsKt.split(userInfo.getSub(), new String[]{":"}, false, 0).get(1);
        this.authenticator.authenticate(this.accessToken, userId, this.onSucceed, this.onFailed);
        return Unit.INSTANCE;
    }
}
