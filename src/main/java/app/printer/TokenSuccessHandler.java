package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Once a token arrives, requests user info with its access token. SucceedHandler and FailHandler
 * receive the outcome, and both hold this view model.
 */
public final class TokenSuccessHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public TokenSuccessHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.Token token = (BackendData.Token) object;
        Intrinsics.checkNotNullParameter(token, "token");
        NotificationViewModel viewModel = this.viewModel;
        String tag = viewModel.tag;
        UserAuthenticator loginClient = viewModel.authRepository;
        String accessToken = token.getAccessToken();
        SucceedHandler onUser = new SucceedHandler(viewModel, token);
        FailHandler onFail = new FailHandler(viewModel);
        loginClient.getClass();
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        LoginLambda loginLambda = new LoginLambda(loginClient, accessToken, onUser, onFail);
        AuthService service = AuthService.companion.getInstance(loginClient.context);
        String url = "https://" + ((String) loginClient.setting.e) + "/oauth2/auth/userinfo/";
        AuthCallback callback = new AuthCallback(loginLambda, 3);
        AuthErrorListener errorListener = new AuthErrorListener(onFail, loginClient, 4);
        // Fetch the user info for the freshly obtained access token
        service.enqueue(new TokenRequest(loginClient, accessToken, url, callback, errorListener, 3));
        return Unit.INSTANCE;
    }
}
