package app.printer;

import com.epson.port.backend.data.BackendData;

import core.VoidResult;
import functions.UnaryFunction;
import runtime.LambdaBase;
import strings.StringExtensions;

public final class LoginLambda extends LambdaBase implements UnaryFunction {
    public final AuthRepository authenticator;
    public final String accessToken;
    public final j6.l_2 onSucceed;
    public final j6.l_2 onFailed;

    public LoginLambda(AuthRepository authenticator, String accessToken, SucceedHandler onSucceed, FailHandler onFailed) {
        super(1);
        this.authenticator = authenticator;
        this.accessToken = accessToken;
        this.onSucceed = onSucceed;
        this.onFailed = onFailed;
    }

    /**
     * Authenticates with the token captured at construction plus the id parsed from the received
     * user info.
     */
    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        BackendData.UserInfo userInfo = (BackendData.UserInfo) obj;
        // The user id is the second colon-separated field of sub, so "a:b:c" gives "b".
        String userId = (String) StringExtensions.split(userInfo.getSub(), new String[]{":"}).get(1);
        this.authenticator.authenticate(this.accessToken, userId, this.onSucceed, this.onFailed);
        return VoidResult.INSTANCE;
    }
}
