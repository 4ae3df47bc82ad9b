/*
 * Inflates the web login layout and reports lifecycle events to the host. The first resume after
 * creation is ignored. Once the fragment has been paused, each later resume sends STATE_FUNCTION_0
 * unless the host says it handles back. onReady resets the host's switch, login styling and
 * progress, then calls onRetry.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.ui.BaseActivity;

import com.epson.port.R;

import kotlin.jvm.internal.Intrinsics;

public final class PortWebLoginFragment extends BaseSettingsFragment {

    /**
     * Cleared by the first onPause and never set again, so only the initial resume is skipped.
     */
    public boolean firstResume = true;

    @Override
    public final void onPause() {
        this.mCalled = true;
        this.firstResume = false;
    }

	@Override
	public final void onResume() {
		this.mCalled = true;
		if (this.firstResume) {
            return;
        }
        ActionBarHost actionBarHost = this.listener;
        // The state change goes out only when a listener is attached and its shouldHandleBack
        // returns false.
        if (!(actionBarHost != null && actionBarHost.shouldHandleBack())) {
            ActionBarHost actionBarHost2 = this.listener;
            if (actionBarHost2 != null) {
                actionBarHost2.onFragmentStateChanged(this, FragmentState.STATE_FUNCTION_0, null);
            }
        }
	}

    /**
     * The styling call casts the host to BaseActivity; each step is skipped when no listener is
     * attached.
     */
    @Override
    public final void onReady() {
        ActionBarHost actionBarHost = this.listener;
        if (actionBarHost != null) {
            actionBarHost.onSwitchChanged(false);
        }
        ActionBarHost actionBarHost2 = this.listener;
        if (actionBarHost2 != null) {
            ((BaseActivity) actionBarHost2).applyHomeOrLoginStyle(false);
        }
        ActionBarHost actionBarHost3 = this.listener;
        if (actionBarHost3 != null) {
            actionBarHost3.onProgressVisibilityChanged(false);
        }
        ActionBarHost actionBarHost4 = this.listener;
        if (actionBarHost4 != null) {
            actionBarHost4.onRetry();
        }
    }

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		return layoutInflater.inflate(R.layout.fragment_port_web_login, viewGroup, false);
	}
}
