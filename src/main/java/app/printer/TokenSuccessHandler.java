/*
 * Handles a newly obtained token by requesting the matching user info. It builds SucceedHandler
 * and FailHandler around the view model and this token, wraps them into the login and error
 * callbacks, and queues a request to the userinfo path. The host for that path comes from the
 * repository's settings.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        AuthRepository authRepository = viewModel.authRepository;
        String accessToken = token.getAccessToken();
        // The token is captured here, so the user that comes back later is paired with this same
        // token.
        SucceedHandler onUser = new SucceedHandler(viewModel, token);
        FailHandler onFail = new FailHandler(viewModel);
        // getClass() throws NullPointerException if the repository is null, before any callback is
        // built.
        authRepository.getClass();
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        LoginLambda loginLambda = new LoginLambda(authRepository, accessToken, onUser, onFail);
        RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(authRepository.context);
        String url = "https://" + ((String) authRepository.setting.e) + "/oauth2/auth/userinfo/";
        AuthCallback callback = new AuthCallback(loginLambda, 3);
        // Both the error listener and the login path receive onFail, so failures from either route
        // reach the view model's handleError.
        AuthErrorListener errorListener = new AuthErrorListener(onFail, authRepository, 4);
        // Fetch the user info for the freshly obtained access token
        queueHolder.enqueue(new TokenRequest(authRepository, accessToken, url, callback, errorListener, 3));
        return Unit.INSTANCE;
    }
}
