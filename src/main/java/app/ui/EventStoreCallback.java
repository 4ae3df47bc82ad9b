package app.ui;

import android.util.Base64;

import androidx.appcompat.widget.w3_2;

import app.functions.SimpleCallback;
import kotlin.jvm.internal.Ref;
import app.net.ResponseListener;
import app.printer.AuthError;
import app.printer.LoginResponseHandler;
import app.printer.NotificationViewModel;
import app.printer.ObjectFetcher;
import app.printer.PrinterImageCache;
import app.printer.PushInfoParser;
import app.printer.RequestSource;
import app.printer.UserAuthenticator;
import app.printer.UserHandler;
import app.compat.AppCompatUtils;
import app.tasks.AsyncResult;
import app.tasks.CompletionListener;
import app.text.StringUtils;
import app.text.TextEncodings;
import app.ui3.HomeNavItem;
import app.util.ColorResources;

import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

/**
 * Callback shared by backend responses and the login token task.
 */
public final class EventStoreCallback implements CompletionListener, ResponseListener {
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final int type;

    /**
     * Instantiates a new Event store callback.
     *
     * @param owner the authenticator, image cache or activity the callback acts on
     * @param arg1  the first captured value
     * @param arg2  the second captured value
     * @param type  selects the callback behaviour
     */
    public EventStoreCallback(Object owner, Object arg1, Object arg2, int type) {
        this.type = type;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Handles a backend response: a token response or downloaded printer image bytes.
     *
     * @param obj the response body
     */
    @Override
    public final void handleResult(Object obj) {
        try {
            switch (this.type) {
                case 1: {
                    UserAuthenticator authenticator = (UserAuthenticator) this.owner;
                    j6.l_2 onFailed = (j6.l_2) this.arg1;
                    j6.p_2 onSucceed = (j6.p_2) this.arg2;
                    String response = (String) obj;
                    ColorResources.checkNotNullParameter(authenticator, "");
                    ColorResources.checkNotNullParameter(onFailed, "$onFailed");
                    ColorResources.checkNotNullParameter(onSucceed, "$onSucceed");
                    BackendData.Token token = (BackendData.Token) new Gson().fromJson(response, BackendData.Token.class);
                    // The second part of the id token is the base64url encoded payload
                    BackendData.JwsPayload jwsPayload = (BackendData.JwsPayload) new Gson().fromJson(new String(Base64.decode((String) StringUtils.split(token.getIdToken(), new char[]{'.'}).get(1), 9), TextEncodings.DEFAULT_CHARSET), BackendData.JwsPayload.class);
                    ColorResources.checkNotNullExpressionValue(jwsPayload, "payload");
                    w3_2 config = authenticator.setting;
                    Object issuer = config.h;
                    long nowSeconds = System.currentTimeMillis() / 1000;
                    AuthError authError = !ColorResources.areEqual(jwsPayload.getIss(), (String) config.h) || !ColorResources.areEqual(jwsPayload.getAud(), (String) config.b) || jwsPayload.getExp() <= System.currentTimeMillis() / 1000 ? AuthError.InvalidResponse : null;
                    if (authError != null) {
                        onFailed.c(authError);
                        return;
                    } else {
                        authenticator.authenticate(token.getAccessToken(), (String) StringUtils.split(jwsPayload.getSub(), new char[]{':'}).get(1), new UserHandler(authenticator, token, onFailed, onSucceed), onFailed);
                        return;
                    }
                }
                default: {
                    PrinterImageCache imageCache = (PrinterImageCache) this.owner;
                    String filename = (String) this.arg1;
                    SimpleCallback onSucceed = (SimpleCallback) this.arg2;
                    byte[] imageBytes = (byte[]) obj;
                    ColorResources.checkNotNullParameter(imageCache, "");
                    ColorResources.checkNotNullParameter(filename, "$filename");
                    ColorResources.checkNotNullParameter(onSucceed, "$onSucceed");
                    String dirPath = imageCache.context.getCacheDir().getPath() + File.separator + "printers";
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dirPath, filename + ".png");
                    FileOutputStream outputStream = new FileOutputStream(file, false);
                    try {
                        outputStream.write(imageBytes);
                        outputStream.flush();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            ColorResources.closeFinally(outputStream, e);
                        }
                    }
                    ColorResources.closeFinally(outputStream, null);
                    onSucceed.invoke();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onLoginTaskComplete(AsyncResult task) {
        PortActivity activity = (PortActivity) this.owner;
        Ref.ObjectRef deviceToken = (Ref.ObjectRef) this.arg1;
        Ref.ObjectRef snsEndpoint = (Ref.ObjectRef) this.arg2;
        int placeholder = PortActivity.SDK_VERSION_CODE_UNUSED_PLACEHOLDER;
        ColorResources.checkNotNullParameter(activity, "");
        ColorResources.checkNotNullParameter(deviceToken, "$deviceToken");
        ColorResources.checkNotNullParameter(snsEndpoint, "$snsEndpoint");
        ColorResources.checkNotNullParameter(task, "task");
        task.isSuccessful();
        if (task.isSuccessful()) {
            String token = ((String) task.getResult()).toString();
            // Store the new token when none was known before or a different one was
            boolean changed = ((CharSequence) deviceToken.element).length() == 0 || !StringUtils.equalsText((String) deviceToken.element, token, false);
            Objects.toString(deviceToken.element);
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
            ColorResources.checkNotNullParameter(currentToken, "deviceToken");
            ColorResources.checkNotNullParameter(endpoint, "snsEndpoint");
            viewModel.pushNotificationInfo = null;
            BackendData.LoginRequest loginRequest = new BackendData.LoginRequest(currentToken, endpoint);
            String accessToken = (String) viewModel.accessTokenLiveData.getValue();
            if (accessToken != null) {
                ObjectFetcher fetcher = viewModel.smartDeviceRepository;
                Object userValue = viewModel.userLiveData.getValue();
                ColorResources.checkNotNull(userValue);
                BackendData.User user = (BackendData.User) userValue;
                LoginResponseHandler responseHandler = new LoginResponseHandler(viewModel, callback);
                fetcher.getClass();
                String loginUrl = (String) fetcher.setting.k + "/login";
                String json = new Gson().toJson(loginRequest);
                ColorResources.checkNotNullExpressionValue(json, "Gson().toJson(loginRequest)");
                fetcher.sendRequest(new RequestSource(accessToken, user, json, 1, loginUrl, 2), new PushInfoParser(fetcher, responseHandler), actionHandler);
            }
        } else {
            activity.loadingLive.setValue(Boolean.FALSE);
        }
        activity.requestFragment(HomeNavItem.class);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
