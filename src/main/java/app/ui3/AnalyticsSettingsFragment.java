/*
 * Settings screen that shows the current analytics consent on a switch and saves any change when
 * the screen closes. onCreateView inflates fragment_info_analytics_agreement and stores an
 * ItemBinding. onReady sets up the host toolbar, copies the tracker's consent into
 * analyticsEnabled and shows it on the switch. notifyClosed writes the switch back only if it
 * differs from that copy, then reports STATE_BACK. The binding exists only between onCreateView
 * and onDestroyView, and onReady and notifyClosed throw NullPointerException outside it.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;
import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.ui.BaseActivity;
import app.ui2.ItemBinding;
import app.view.ViewFinder;

import com.epson.port.PortApplication;
import com.epson.port.R;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsSettingsFragment extends BaseSettingsFragment {
    public static final int defaultPosition = 0;

    public ItemBinding binding;
    /**
     * Baseline consent read in onReady. For example, if it is true and the switch is still on when
     * the screen closes, no tracker call is made. If the switch was turned off,
     * setAnalyticsEnabled(false) runs.
     */
    public boolean analyticsEnabled;

    @Override
    public final void onDestroy() {
        mCalled = true;
        // The exit screen is logged on destroy. The survey screen is logged on every resume, so
        // coming back to this screen logs it again.
        AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
        Intrinsics.checkNotNull(analyticsTracker);
        analyticsTracker.logScreen("android_exit_screen");
    }

    @Override
    public final void onResume() {
        mCalled = true;
        AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
        Intrinsics.checkNotNull(analyticsTracker);
        analyticsTracker.logScreen("android_ga_usage_survey");
    }

    @Override
    public final void onReady() {
        ActionBarHost actionBarHost = this.listener;
        // A host that is not a BaseActivity throws ClassCastException in each of these casts.
        if (actionBarHost != null) {
            ((BaseActivity) actionBarHost).showToolbarOnly();
        }
        ActionBarHost actionBarHost2 = this.listener;
        if (actionBarHost2 != null) {
            ((BaseActivity) actionBarHost2).setToolbarText(R.string.ga_title);
        }
        ActionBarHost actionBarHost3 = this.listener;
        if (actionBarHost3 != null) {
            ((BaseActivity) actionBarHost3).setHomeButtonVisible(true);
        }
        ItemBinding itemBinding = this.binding;
        Intrinsics.checkNotNull(itemBinding);
        ((TextView) itemBinding.fifth).setEnabled(true);
        ItemBinding itemBinding2 = this.binding;
        Intrinsics.checkNotNull(itemBinding2);
        ((SwitchCompat) itemBinding2.third).setEnabled(true);
        ItemBinding itemBinding3 = this.binding;
        Intrinsics.checkNotNull(itemBinding3);
        ((TextView) itemBinding3.fifth).setOnClickListener(new SettingsClickListener(0, this));
        AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
        Intrinsics.checkNotNull(analyticsTracker);
        // The baseline is read before the switch is set, so the switch and analyticsEnabled start
        // equal and a close without a change saves nothing.
        this.analyticsEnabled = analyticsTracker.isCollectionEnabled();
        ItemBinding itemBinding4 = this.binding;
        Intrinsics.checkNotNull(itemBinding4);
        ((SwitchCompat) itemBinding4.third).setChecked(this.analyticsEnabled);
    }

    @Override
    public final void notifyClosed() {
        ItemBinding itemBinding = this.binding;
        Intrinsics.checkNotNull(itemBinding);
        boolean checked = ((SwitchCompat) itemBinding.third).isChecked();
        // Only a real change reaches the tracker, so toggling the switch twice back to its start
        // value writes nothing.
        if (checked != this.analyticsEnabled) {
            AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
            Intrinsics.checkNotNull(analyticsTracker);
            analyticsTracker.setAnalyticsEnabled(checked);
        }
        // STATE_BACK is reported whether or not the consent changed.
        ActionBarHost actionBarHost = this.listener;
        if (actionBarHost != null) {
            actionBarHost.onFragmentStateChanged(this, FragmentState.STATE_BACK, null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_info_analytics_agreement, container, false);
        // missingId tracks the id being looked up, so the exception names the first missing child.
        int missingId = R.id.port_analytics_agreement_layout;
        LinearLayout agreementLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.port_analytics_agreement_layout);
        if (agreementLayout != null) {
            missingId = R.id.port_analytics_agreement_switch;
            SwitchCompat agreementSwitch = (SwitchCompat) ViewFinder.findChildViewById(inflate, R.id.port_analytics_agreement_switch);
            if (agreementSwitch != null) {
                missingId = R.id.port_analytics_agreement_textview;
                TextView agreementText = (TextView) ViewFinder.findChildViewById(inflate, R.id.port_analytics_agreement_textview);
                if (agreementText != null) {
                    missingId = R.id.port_privacy_statement_link_textview;
                    TextView privacyLinkText = (TextView) ViewFinder.findChildViewById(inflate, R.id.port_privacy_statement_link_textview);
                    if (privacyLinkText != null) {
                        ItemBinding itemBinding = new ItemBinding((ConstraintLayout) inflate, agreementLayout, agreementSwitch, agreementText, privacyLinkText, 0);
                        this.binding = itemBinding;
                        ConstraintLayout constraintLayoutRoot = itemBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(constraintLayoutRoot, "fragmentInfoAnalyticsAgreement.root");
                        return constraintLayoutRoot;
                    }
                }
            }
        }
        // Reached when any lookup above returns null. The message names the resource held in
        // missingId at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled satisfies Fragment's check that the superclass method ran. Dropping the
        // binding makes later onReady or notifyClosed calls fail until the view is recreated.
        mCalled = true;
        this.binding = null;
    }
}
