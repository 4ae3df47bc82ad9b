/*
 * A timer task that ends the welcome screen: when run, it cancels the screen's timer, opens the
 * license screen and finishes the welcome activity.
 */
package app.ui;

import android.content.Intent;

import com.epson.port.activity.LicenseActivity;
import com.epson.port.activity.WellcomeScreenActivity;

import java.util.TimerTask;

public final class FinishSplashTask extends TimerTask {
    public final WellcomeScreenActivity activity;

    public FinishSplashTask(WellcomeScreenActivity wellcomeScreenActivity) {
        this.activity = wellcomeScreenActivity;
    }

    @Override
    public final void run() {
        WellcomeScreenActivity wellcomeScreenActivity = this.activity;
        // The timer is cancelled before navigating, so no later scheduled run fires after the
        // activity has finished.
        wellcomeScreenActivity.timer.cancel();
        wellcomeScreenActivity.startActivity(new Intent(wellcomeScreenActivity, LicenseActivity.class));
        wellcomeScreenActivity.finish();
    }
}
