/*
 * A callback that receives geolocation information and turns it into a target region. It saves the
 * region name under "KEY_TARGET_AREA", reinitialises the activity's view model and then asks the
 * notification view model to check the app version. The update callback and the login action share
 * the same activity and host fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;

import java.util.Objects;

import app.compat.AppCompatUtils;
import app.printer.ServerConfig;
import app.ui3.LoginFragment;

import app.context.AppContext;




import app.area.Region;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class GeoLocationHandler extends Lambda implements Function1 {
    public final PortActivity activity;
    public final Fragment host;

    public GeoLocationHandler(PortActivity portActivity, LoginFragment loginFragment) {
        super(1);
        this.activity = portActivity;
        this.host = loginFragment;
    }

    @Override
    public final Object invoke(Object geoLocation) {
        BackendData.GeoLocationInformation geoLocationInformation = (BackendData.GeoLocationInformation) geoLocation;
        // A null argument throws here, before any region is saved.
        Intrinsics.checkNotNullParameter(geoLocationInformation, "geoLocationInformation");
        PortActivity portActivity = this.activity;
        geoLocationInformation.isEcc();
        geoLocationInformation.isEai();
        geoLocationInformation.isEai();
        geoLocationInformation.isEcc();
        // isEai takes priority over isEcc: when both are true the region is EAI. ECC alone gives
        // ZH_RCN, and neither gives WORLD_WIDE.
        Region region = geoLocationInformation.isEai() ? Region.EAI : geoLocationInformation.isEcc() ? Region.ZH_RCN : Region.WORLD_WIDE;
        Objects.toString(region);
        AppCompatUtils.saveConfigString(AppContext.get(), "KEY_TARGET_AREA", region.name());
        // The view model is reinitialised only after the new region has been stored.
        portActivity.initViewModel();
        Fragment host = this.host;
        portActivity.getNotificationViewModel().checkAppVersion(new UpdateCheckCallback(portActivity, host), new LoginExecuteAction(portActivity, host));
        return Unit.INSTANCE;
    }
}
