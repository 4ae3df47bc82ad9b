/*
 * Sends Firebase Analytics events only while the user has opted in and the consent version they
 * accepted is at least the version held in resources. The constructor turns collection off. Each
 * log method puts one key/value pair into a Bundle and passes it to sendEvent. sendEvent rechecks
 * consent through isCollectionEnabled before queuing a LogEventTask on the measurement client.
 * setAnalyticsEnabled stores the opt-in flag and stamps the current resource version as accepted,
 * so raising doc_ver_analytics turns collection off again until the user opts in once more.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;


import com.epson.port.R;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.compat.AppCompatUtils;
import app.printer.ServerConfig;

import app.context.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public final FirebaseAnalytics analytics;

    public final String appSource;
    public final String deviceSource;
    public final String screenNameSuffix;

    /**
     * Collection starts off here; only setAnalyticsEnabled or a passing isCollectionEnabled check
     * turns it back on.
     */
    public AnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");

        this.analytics = instance;
        // isAnalyticsCollectionEnabled:OFF
        this.analytics.setAnalyticsCollectionEnabled(false);

        // screen名に付け加えるsuffixを設定
        // Empty, so logScreen sends names unchanged, e.g. "Home" + "" gives "Home".
        screenNameSuffix = "";
        // 機器識別用文字列を生成
        deviceSource = "port_device_android";

        // アプリ識別用の文字列を生成
        appSource = "port_app_android";
    }

    /**
     * Customize Logging method
     *
     * @param parameterValue 発行するイベントがパラメータ値無しの場合は"TapNotification"
     */
    public final void logParameter(String parameterName, String parameterValue) {
        // A null or empty value is replaced, so logParameter("x", "") sends x=TapNotification
        // under the event name appSource.
        if (parameterValue == null || parameterValue.length() == 0) {
            parameterValue = "TapNotification";
        }

        Bundle bundle = new Bundle();
        bundle.putString(parameterName, parameterValue);
        sendEvent(bundle, appSource);
    }

    /**
     * Customize Logging method
     */
    public final void logIntParameter(String parameterName, int parameterValue) {
        Bundle bundle = new Bundle();
        // The int is sent as text, e.g. 3 becomes "3", so it arrives as a string parameter.
        bundle.putString(parameterName, String.valueOf(parameterValue));
        sendEvent(bundle, appSource);
    }

    /**
     * Customize Logging method
     */
    public final void logCustomDimension(String customDimension, String parameterValue) {
        // Unlike logParameter, these checks throw on null instead of substituting a default value.
        Intrinsics.checkNotNullParameter(customDimension, "customDimension");
        Intrinsics.checkNotNullParameter(parameterValue, "parameterValue");
        Bundle bundle = new Bundle();
        bundle.putString(customDimension, parameterValue);
        sendEvent(bundle, appSource);
    }

    public final void logScreen(String screenName) {
        // A null screenName still concatenates, giving the name "null".
        String name = screenName + screenNameSuffix;
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", name);
        sendEvent(bundle, "screen_view");
    }

    /**
     * Re-reads the stored flag, stored version and resource version on every call, so each event
     * pays for these lookups.
     */
    public final boolean isCollectionEnabled() {
        // preferenceで設定されている有効フラグより取得
        boolean enabled = AppCompatUtils.getConfigBoolean(AppContext.get(), "KEY_PORT_ANALYTICS_STATE");

        // ユーザーの設定したバージョンより取得
        Context context = AppContext.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
        // -1 is the value when nothing was saved, so a non-negative resource version fails the
        // check until setAnalyticsEnabled has run once.
        int userVersion = sharedPreferences != null ? sharedPreferences.getInt("KEY_PORT_ANALYTICS_VERSION", -1) : -1;

        // 各ビルドタイプごとのバージョンより取得
        int buildTypeVersion = AppContext.get().getResources().getInteger(R.integer.doc_ver_analytics);

        ServerConfig.getEnvironment();

        // ユーザーの設定した有効フラグの取得(ただし、バージョンが古い場合は無効)
        boolean collectionEnabled = enabled && userVersion >= buildTypeVersion;
        // The result is pushed to Firebase on every check, so collection follows stored consent
        // even when no event is sent. Example: enabled=true, userVersion=2, buildTypeVersion=3
        // gives false.
        this.analytics.setAnalyticsCollectionEnabled(collectionEnabled);

        return collectionEnabled;
    }

    public final void sendEvent(Bundle paramsBundle, String eventName) {
        if (isCollectionEnabled()) {
            // Only sends when the consent check above passes; otherwise the bundle is dropped
            // without error.
            this.analytics.measurementClient.execute(new LogEventTask(this.analytics.measurementClient, null, eventName, paramsBundle, false));
        }
    }

    /**
     * Disabling also stamps the version, but the check still fails because the stored flag is
     * false.
     */
    public final void setAnalyticsEnabled(boolean enabled) {
        this.analytics.setAnalyticsCollectionEnabled(enabled);

        // 有効フラグを保存
        AppCompatUtils.saveConfigBoolean(AppContext.get(), "KEY_PORT_ANALYTICS_STATE", enabled);

        // 各ビルドタイプごとのバージョンより取得
        Resources resources = AppContext.get().getResources();
        int buildTypeVersion = resources.getInteger(R.integer.doc_ver_analytics);

        ServerConfig.getEnvironment();

        // ユーザーの設定したバージョンを保存
        SharedPreferences sharedPreferences = AppContext.get().getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // The saved version is this build's resource version, so the check keeps passing
                // until that resource value rises.
                editor.putInt("KEY_PORT_ANALYTICS_VERSION", buildTypeVersion);
                editor.apply();
            }
        }
    }
}
