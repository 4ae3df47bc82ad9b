/*
 * Supplies NotificationViewModel instances to the Android lifecycle framework, built from the
 * activity and three setting objects held since construction.
 */
package app.printer;

import android.content.Context;

import androidx.appcompat.widget.SettingOrBinding;

import config.PortalSetting;
import com.epson.port.activity.PortActivity;
import com.google.android.gms.internal.measurement.PairHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final Context context;
    public final SettingOrBinding authSetting;
    public final PortalSetting portalSetting;
    public final PairHolder smartDeviceSetting;

    public ViewModelFactory(PortActivity portActivity, SettingOrBinding authSetting, PortalSetting portalSetting, PairHolder smartDeviceSetting) {
        // Throws at once if the activity is null.
        Intrinsics.checkNotNullParameter(portActivity, "context");
        // The activity itself is stored as the Context, so each view model it creates keeps a
        // reference to that activity.
        this.context = portActivity;
        this.authSetting = authSetting;
        this.portalSetting = portalSetting;
        this.smartDeviceSetting = smartDeviceSetting;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final androidx.lifecycle.ViewModel create(Class cls) {
        // The requested class is ignored, and a new NotificationViewModel with the stored settings
        // is returned for each call.
        return new NotificationViewModel(this.context, this.authSetting, this.portalSetting, this.smartDeviceSetting);
    }
}
