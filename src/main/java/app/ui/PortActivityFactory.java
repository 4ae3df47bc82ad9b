/*
 * A zero-argument callback whose type code picks its action. Type 0 resets the activity to login
 * and returns Unit, and any other type builds and returns a ViewModelFactory. The ServerConfig
 * getters are read on each call, so the factory reflects the configuration active at that moment.
 */
package app.ui;

import androidx.appcompat.widget.SettingOrBinding;

import com.epson.port.activity.PortActivity;
import com.google.android.gms.internal.measurement.PairHolder;

import app.printer.ServerConfig;
import app.printer.ViewModelFactory;

import config.PortalSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;




public final class PortActivityFactory extends Lambda implements Function0 {
    public final int type;
    public final PortActivity activity;

    public PortActivityFactory(PortActivity portActivity, int type) {
        super(0);
        this.type = type;
        this.activity = portActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                PortActivity.resetToLogin(this.activity);
                return Unit.INSTANCE;
            default:
                // The settings go into three holders: the egid client, login, API, redirect, scope
                // and issuer values; the backend, mobile backend and geo URLs; and the smart
                // device backend and S3 URLs.
                return new ViewModelFactory(this.activity, new SettingOrBinding(ServerConfig.getEgidClientId(), ServerConfig.getEgidClientPrivate(), ServerConfig.getEgidLoginHost(), ServerConfig.getEgidApiHost(), ServerConfig.getEgidRedirectUrl(), ServerConfig.getEgidScope(), ServerConfig.getEgidIdTokenIss()), new PortalSetting(ServerConfig.getPortBackendUrl(), ServerConfig.getPortBackendMobileUrl(), ServerConfig.getSmartDeviceGeoUrl()), new PairHolder(ServerConfig.getSmartDeviceBackendUrl(), ServerConfig.getSmartDeviceS3Url()));
        }
    }
}
