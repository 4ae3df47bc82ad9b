package app.printer;

import android.content.Context;

import androidx.appcompat.widget.w3_2;

import config.EventBuilder;
import com.epson.port.activity.PortActivity;
import com.google.android.gms.internal.measurement.k3_2;

public final class ViewModelFactory implements androidx.lifecycle.v0_2 {
    public final Context context;
    public final w3_2 authSetting;
    public final EventBuilder portalSetting;
    public final k3_2 smartDeviceSetting;

    public ViewModelFactory(PortActivity portActivity, w3_2 authSetting, EventBuilder portalSetting, k3_2 smartDeviceSetting) {
        c6.l_2.k(portActivity, "context");
        this.context = portActivity;
        this.authSetting = authSetting;
        this.portalSetting = portalSetting;
        this.smartDeviceSetting = smartDeviceSetting;
    }

    /**
     * Ignores the requested class. It always returns a new NotificationViewModel built from the
     * four dependencies given at construction.
     */
    @Override // androidx.lifecycle.v0_2
    public final androidx.lifecycle.s0_2 a(Class cls) {
        return new NotificationViewModel(this.context, this.authSetting, this.portalSetting, this.smartDeviceSetting);
    }
}
