/*
 * Shows the app license text from the raw resource strings_app_license under a toolbar titled
 * title_license. onCreateView inflates through PairHolder.inflateInformation, puts the text into
 * its second view when a context is present and returns the root. onDestroyView drops the binding.
 * onReady only sets up the host toolbar, and notifyClosed reports STATE_BACK so the host goes
 * back. Screen views are logged on each resume and on destroy.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;
import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.ui.BaseActivity;
import app.view.ViewFinder;

import com.epson.port.PortApplication;
import com.epson.port.R;
import com.google.android.gms.internal.measurement.PairHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseFragment extends BaseSettingsFragment {

    public PairHolder binding;

    @Override
    public final void onDestroy() {
        mCalled = true;
        AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
        Intrinsics.checkNotNull(analyticsTracker);
        analyticsTracker.logScreen("android_exit_screen");
    }

    @Override
    public final void onResume() {
        mCalled = true;
        AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
        Intrinsics.checkNotNull(analyticsTracker);
        analyticsTracker.logScreen("android_eula");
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
            ((BaseActivity) actionBarHost2).setToolbarText(R.string.title_license);
        }
        ActionBarHost actionBarHost3 = this.listener;
        if (actionBarHost3 != null) {
            ((BaseActivity) actionBarHost3).setHomeButtonVisible(true);
        }
    }

    @Override
    public final void notifyClosed() {
        ActionBarHost actionBarHost = this.listener;
        if (actionBarHost != null) {
            actionBarHost.onFragmentStateChanged(this, FragmentState.STATE_BACK, null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = PairHolder.inflateInformation(layoutInflater, container);
        // Without a context the text stays empty, but the inflated view is still returned.
        if (getContext() != null) {
            String licenseText = ViewFinder.readRawText(requireContext(), R.raw.strings_app_license);
            PairHolder licenseBinding = this.binding;
            Intrinsics.checkNotNull(licenseBinding);
            ((TextView) licenseBinding.second).setText(licenseText);
        }
        PairHolder rootBinding = this.binding;
        Intrinsics.checkNotNull(rootBinding);
        ConstraintLayout rootLayout = rootBinding.rootLayout();
        Intrinsics.checkNotNullExpressionValue(rootLayout, "fragmentInformation.root");
        return rootLayout;
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled satisfies Fragment's check that the superclass method ran.
        mCalled = true;
        this.binding = null;
    }
}
