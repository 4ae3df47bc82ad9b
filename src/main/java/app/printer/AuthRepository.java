/*
 * Holds a Context, a SettingOrBinding and two mutable strings, state and codeVerifier.
 * authenticate builds an https URL for a user id from setting.e and enqueues a TokenRequest on the
 * shared RequestQueueHolder queue. The request carries the access token and the wrapped callbacks.
 */
package app.printer;

import android.content.Context;

import androidx.appcompat.widget.SettingOrBinding;

import kotlin.jvm.functions.Function1;


public final class AuthRepository {
    public String state;
    public final Context context;
    public String codeVerifier;
    public final SettingOrBinding setting;

    public AuthRepository(Context context, SettingOrBinding setting) {
        this.context = context;
        this.setting = setting;
        String simpleName = AuthRepository.class.getSimpleName();
        "Log_".concat(simpleName);
        // Both fields start as empty strings, never null.
        this.state = "";
        this.codeVerifier = "";
    }

    public final void authenticate(String accessToken, String userId, Function1 onSucceed, Function1 onFailed) {
        RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(this.context);
        // For userId 42 the path is /1/users/42/ with a trailing slash. A null userId is appended
        // as the text null.
        String url = "https://" + (String) this.setting.e + "/1/users/" + userId + "/";
        // The success and failure handlers are wrapped and passed on here, not called directly.
        AuthCallback authCallback = new AuthCallback(onSucceed, 0);
        AuthErrorListener authError = new AuthErrorListener(onFailed, this, 1);
        queueHolder.enqueue(new TokenRequest(this, accessToken, url, authCallback, authError, 2));
    }
}
