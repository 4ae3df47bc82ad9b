package app.printer;

import android.content.Context;

import androidx.appcompat.widget.SettingOrBinding;

import config.PortalSetting;
import com.epson.port.activity.PortActivity;
import com.google.android.gms.internal.measurement.PairHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements androidx.lifecycle.v0_2 {
    public final Context context;
    public final SettingOrBinding store;
    public final PortalSetting api;
    public final PairHolder setting;

    public ViewModelFactory(PortActivity portActivity, SettingOrBinding store, PortalSetting eventBuilder, PairHolder setting) {
        Intrinsics.checkNotNullParameter(portActivity, "context");
        this.context = portActivity;
        this.store = store;
        this.api = eventBuilder;
        this.setting = setting;
    }

    /**
     * Ignores the requested class. It always returns a new NotificationViewModel built from the
     * four dependencies given at construction.
     */
    @Override // androidx.lifecycle.v0_2
    public final androidx.lifecycle.s0_2 a(Class cls) {
        return new NotificationViewModel(this.context, this.store, this.api, this.setting);
    }
}
