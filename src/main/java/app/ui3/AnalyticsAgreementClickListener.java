/*
 * Turns taps on the analytics agreement screen into actions, chosen by the type that
 * AnalyticsAgreementFragment.onReady passes in. Type 0 (the privacy link) only asks the host to
 * start loading. Type 1 (decline) and any other type (accept) disable the fragment's buttons,
 * store the choice in the shared PortApplication.analyticsTracker and then report STATE_NEXT to
 * the fragment's host.
 */
package app.ui3;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.navigation.ActionBarHost;
import app.navigation.FragmentState;

import com.epson.port.PortApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAgreementClickListener implements View.OnClickListener {

    public final int type;
    public final AnalyticsAgreementFragment fragment;

    public AnalyticsAgreementClickListener(AnalyticsAgreementFragment analyticsAgreementFragment, int type) {
        this.type = type;
        this.fragment = analyticsAgreementFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentState fragmentState = FragmentState.STATE_NEXT;
        AnalyticsAgreementFragment analyticsAgreementFragment = this.fragment;
        // Type 0 records no choice and leaves the buttons enabled. Only the two answer types
        // change tracker state.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(analyticsAgreementFragment, "this$0");
                ActionBarHost actionBarHost = analyticsAgreementFragment.listener;
                if (actionBarHost != null) {
                    actionBarHost.onLoadStarted();
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(analyticsAgreementFragment, "this$0");
                // The buttons are disabled first, so they cannot be tapped again while the host
                // moves on. They are enabled again only by the fragment's onReady.
                analyticsAgreementFragment.setButtonsEnabled(false);
                AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                // Throws NullPointerException if the application-wide tracker has not been set
                // yet. In that case the buttons stay disabled and nothing is reported.
                Intrinsics.checkNotNull(analyticsTracker);
                analyticsTracker.setAnalyticsEnabled(false);
                ActionBarHost actionBarHost2 = analyticsAgreementFragment.listener;
                // With no host attached, the choice is still saved but the screen does not
                // advance.
                if (actionBarHost2 != null) {
                    actionBarHost2.onFragmentStateChanged(analyticsAgreementFragment, fragmentState, null);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(analyticsAgreementFragment, "this$0");
                analyticsAgreementFragment.setButtonsEnabled(false);
                AnalyticsTracker analyticsTracker2 = PortApplication.analyticsTracker;
                Intrinsics.checkNotNull(analyticsTracker2);
                analyticsTracker2.setAnalyticsEnabled(true);
                ActionBarHost actionBarHost3 = analyticsAgreementFragment.listener;
                if (actionBarHost3 != null) {
                    actionBarHost3.onFragmentStateChanged(analyticsAgreementFragment, fragmentState, null);
                    return;
                }
                return;
            }
        }
    }
}
