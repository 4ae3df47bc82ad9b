package app.ui;

import androidx.appcompat.widget.w3_2;

import com.epson.port.activity.PortActivity;
import com.google.android.gms.internal.measurement.k3_2;

import app.printer.ServerConfig;
import app.printer.ViewModelFactory;

import config.EventBuilder;

import functions.NullaryFunction;

import lambdas.BaseLambda;

import lang.VoidResult;

/**
 * Type 0 finishes logout and is the success callback after the logout notification update. Any
 * other type builds a ViewModelFactory from ServerConfig values. Those values are read when invoke
 * runs, not at construction.
 */
public final class PortActivityFactory extends BaseLambda implements NullaryFunction {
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
                return VoidResult.INSTANCE;
            default:
                return new ViewModelFactory(this.activity, new w3_2(ServerConfig.getEgidClientId(), ServerConfig.getEgidClientPrivate(), ServerConfig.getEgidLoginHost(), ServerConfig.getEgidApiHost(), ServerConfig.getEgidRedirectUrl(), ServerConfig.getEgidScope(), ServerConfig.getEgidIdTokenIss()), new EventBuilder(ServerConfig.getPortBackendUrl(), ServerConfig.getPortBackendMobileUrl(), ServerConfig.getSmartDeviceGeoUrl()), new k3_2(ServerConfig.getSmartDeviceBackendUrl(), ServerConfig.getSmartDeviceS3Url()));
        }
    }
}
