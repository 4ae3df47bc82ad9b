package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Once a token arrives, requests user info with its access token. SucceedHandler and FailHandler
 * receive the outcome, and both hold this view model.
 */
public final class TokenSuccessHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;

    public TokenSuccessHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object object) {
        BackendData.Token token = (BackendData.Token) object;
        c6.l_2.k(token, "token");
        NotificationViewModel viewModel = this.viewModel;
        AuthRepository authRepository = viewModel.authRepository;
        String accessToken = token.getAccessToken();
        SucceedHandler onUser = new SucceedHandler(viewModel, token);
        FailHandler onFail = new FailHandler(viewModel);
        authRepository.getClass();
        c6.l_2.k(accessToken, "accessToken");
        LoginLambda loginLambda = new LoginLambda(authRepository, accessToken, onUser, onFail);
        RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(authRepository.context);
        String url = "https://" + ((String) authRepository.setting.e) + "/oauth2/auth/userinfo/";
        AuthCallback callback = new AuthCallback(loginLambda, 3);
        AuthErrorListener errorListener = new AuthErrorListener(onFail, authRepository, 4);
        // Fetch the user info for the freshly obtained access token
        queueHolder.enqueue(new TokenRequest(authRepository, accessToken, url, callback, errorListener, 3));
        return b6.f_2.a;
    }
}
