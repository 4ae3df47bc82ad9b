/*
 * Acts as one callback object for three flows, chosen by which interface method runs and, for
 * responses, by type. In onResponse, type 1 parses a token response, checks the id token payload
 * against the authenticator's setting and then authenticates the user. Every other type writes
 * downloaded image bytes into the cache's printers folder and then calls onSucceed. onComplete
 * ignores type: it stores a changed push device token, sends a login request when an access token
 * is present, and always moves to the home screen. The runtime types of owner, first and second
 * must match the path that will run, or a cast throws ClassCastException.
 */
package app.ui;

import android.util.Base64;

import androidx.appcompat.widget.SettingOrBinding;

import kotlin.jvm.internal.Ref;
import app.printer.AuthError;
import app.printer.LoginResponseHandler;
import app.printer.NotificationViewModel;
import app.printer.SmartDeviceRepository;
import app.printer.PrinterImageCache;
import app.printer.PushInfoParser;
import app.printer.RequestSource;
import app.printer.AuthRepository;
import app.printer.UserHandler;
import app.compat.AppCompatUtils;
import app.ui3.HomeNavItem;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Callback shared by backend responses and the login token task.
 */
public final class BackendResultCallback implements OnCompleteListener, Response.Listener {
    /**
     * owner is an AuthRepository for type 1 responses, a PrinterImageCache for other responses,
     * and a PortActivity when used as a task listener. first and second are the failure and
     * success callbacks for type 1, the file name and the success callback for images, and the
     * device token and endpoint refs for the task.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    /**
     * Read only by onResponse: 1 selects the token path and any other value the image path.
     */
    public final int type;

    /**
     * Instantiates a new backend result callback.
     *
     * @param owner the authenticator, image cache or activity the callback acts on
     * @param first the first captured value
     * @param second the second captured value
     * @param type  selects the callback behaviour
     */
    public BackendResultCallback(Object owner, Object first, Object second, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles a backend response: a token response or downloaded printer image bytes.
     *
     * @param body the response body
     */
    @Override
    public final void onResponse(Object body) {
        try {
            switch (this.type) {
                case 1: {
                    AuthRepository authenticator = (AuthRepository) this.owner;
                    Function1 onFailed = (Function1) this.first;
                    Function2 onSucceed = (Function2) this.second;
                    String response = (String) body;
                    Intrinsics.checkNotNullParameter(authenticator, "");
                    Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
                    Intrinsics.checkNotNullParameter(onSucceed, "$onSucceed");
                    // The token JSON is parsed first, then the payload is taken from the id token
                    // segment at index 1: "h.p.s" yields "p", while an id token with no '.' makes
                    // get(1) throw IndexOutOfBoundsException. Flags 9 in the decode combine the
                    // Base64 URL_SAFE and NO_PADDING flags.
                    BackendData.Token token = (BackendData.Token) new Gson().fromJson(response, BackendData.Token.class);
                    // The second part of the id token is the base64url encoded payload
                    BackendData.JwsPayload jwsPayload = (BackendData.JwsPayload) new Gson().fromJson(new String(Base64.decode((String) StringsKt.split(token.getIdToken(), new char[]{'.'}, false, 0).get(1), 9), Charsets.UTF_8), BackendData.JwsPayload.class);
                    // Gson returns null for an empty payload string, and this check turns that
                    // into an exception.
                    Intrinsics.checkNotNullExpressionValue(jwsPayload, "payload");
                    SettingOrBinding config = authenticator.setting;
                    // The response is rejected when iss differs from config.h, when aud differs
                    // from config.b, or when exp is not later than the current time in whole
                    // seconds. An exp equal to the current second already counts as expired, and
                    // every failing test gives the same InvalidResponse.
                    AuthError authError = !Intrinsics.areEqual(jwsPayload.getIss(), (String) config.h) || !Intrinsics.areEqual(jwsPayload.getAud(), (String) config.b) || jwsPayload.getExp() <= System.currentTimeMillis() / 1000 ? AuthError.InvalidResponse : null;
                    if (authError != null) {
                        onFailed.invoke(authError);
                        return;
                    } else {
                        // The user id passed on is the part of sub between the first ':' and any
                        // second one: "x:42" gives "42", and "x:42:y" also gives "42". A sub
                        // without ':' throws. onSucceed is not called on this path directly; it
                        // goes to UserHandler together with the token.
                        authenticator.authenticate(token.getAccessToken(), (String) StringsKt.split(jwsPayload.getSub(), new char[]{':'}, false, 0).get(1), new UserHandler(authenticator, token, onFailed, onSucceed), onFailed);
                        return;
                    }
                }
                default: {
                    PrinterImageCache imageCache = (PrinterImageCache) this.owner;
                    String filename = (String) this.first;
                    Function0 onSucceed = (Function0) this.second;
                    byte[] imageBytes = (byte[]) body;
                    Intrinsics.checkNotNullParameter(imageCache, "");
                    Intrinsics.checkNotNullParameter(filename, "$filename");
                    Intrinsics.checkNotNullParameter(onSucceed, "$onSucceed");
                    // Files go to the cache dir's printers folder as filename plus ".png". The
                    // folder is created on first use, and if it still cannot be made, opening the
                    // stream throws FileNotFoundException.
                    String dirPath = imageCache.context.getCacheDir().getPath() + File.separator + "printers";
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dirPath, filename + ".png");
                    // Passing false opens the file for overwrite, so a repeated download for the
                    // same file name replaces the earlier image.
                    FileOutputStream outputStream = new FileOutputStream(file, false);
                    try {
                        outputStream.write(imageBytes);
                        outputStream.flush();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(outputStream, e);
                        }
                    }
                    // Reached only after a successful write, so onSucceed runs once the file is
                    // complete and closed.
                    CloseableKt.closeFinally(outputStream, null);
                    onSucceed.invoke();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from the file stream leave onResponse
            // unchanged, even though Response.Listener does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Precondition: both refs hold non-null strings. A null stored token fails at the length
     * check, and a null endpoint fails at the argument check before the request is built.
     */
    @Override
    public final void onComplete(Task task) {
        PortActivity activity = (PortActivity) this.owner;
        Ref.ObjectRef deviceToken = (Ref.ObjectRef) this.first;
        Ref.ObjectRef snsEndpoint = (Ref.ObjectRef) this.second;
        Intrinsics.checkNotNullParameter(activity, "");
        Intrinsics.checkNotNullParameter(deviceToken, "$deviceToken");
        Intrinsics.checkNotNullParameter(snsEndpoint, "$snsEndpoint");
        Intrinsics.checkNotNullParameter(task, "task");
        task.isSuccessful();
        if (task.isSuccessful()) {
            String token = ((String) task.getResult()).toString();
            // Store the new token when none was known before or a different one was
            boolean changed = ((CharSequence) deviceToken.element).length() == 0 || !StringsKt.equals((String) deviceToken.element, token, false);
            Objects.toString(deviceToken.element);
            // The comparison is case-sensitive. A stored "abc" and a new "abc" save nothing, while
            // a stored "" or "abd" saves the new token and updates the ref so the login request
            // below uses it.
            if (changed) {
                "Log_".concat(AppCompatUtils.class.getSimpleName());
                AppCompatUtils.saveEncryptedString(activity, "KEY_FCM_DEVICE_TOKEN", token);
                deviceToken.element = token;
            }
            NotificationViewModel viewModel = activity.getNotificationViewModel();
            String currentToken = (String) deviceToken.element;
            String endpoint = (String) snsEndpoint.element;
            LoginPushCallback callback = new LoginPushCallback(snsEndpoint, activity);
            PortActionHandler actionHandler = new PortActionHandler(activity, 1);
            Intrinsics.checkNotNullParameter(currentToken, "deviceToken");
            Intrinsics.checkNotNullParameter(endpoint, "snsEndpoint");
            // Cleared before every login attempt, even when no request is sent because the access
            // token is null.
            viewModel.pushNotificationInfo = null;
            BackendData.LoginRequest loginRequest = new BackendData.LoginRequest(currentToken, endpoint);
            String accessToken = (String) viewModel.accessTokenLiveData.getValue();
            // Without an access token no login request goes out, yet the screen still switches to
            // home below.
            if (accessToken != null) {
                SmartDeviceRepository fetcher = viewModel.smartDeviceRepository;
                Object userValue = viewModel.userLiveData.getValue();
                // A present access token requires a loaded user; a null user throws here.
                Intrinsics.checkNotNull(userValue);
                BackendData.User user = (BackendData.User) userValue;
                LoginResponseHandler responseHandler = new LoginResponseHandler(viewModel, callback);
                fetcher.getClass();
                // The login URL is the fetcher setting's first value with "/login" appended, so
                // "base" becomes "base/login".
                String loginUrl = (String) fetcher.setting.first + "/login";
                String json = new Gson().toJson(loginRequest);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(loginRequest)");
                fetcher.sendRequest(new RequestSource(accessToken, user, json, 1, loginUrl, 2), new PushInfoParser(fetcher, responseHandler), actionHandler);
            }
        } else {
            // Only the failure path clears the loading flag here.
            activity.loadingLive.setValue(Boolean.FALSE);
        }
        // Runs on both outcomes of the task.
        activity.requestFragment(HomeNavItem.class);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
