/*
 * Waiting screen that shows only a spinner. onCreateView inflates a layout with one progress bar
 * and keeps the root and bar in a PairHolder. onReady hides the host activity's own progress
 * indicator and shows the fragment's bar instead. binding is usable from onCreateView until
 * onDestroyView clears it.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.drawerlayout.widget.DrawerLayout;

import com.epson.port.R;
import com.google.android.gms.internal.measurement.PairHolder;

import app.navigation.ActionBarHost;
import app.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PortWaitingFragment extends BaseSettingsFragment {
    public PairHolder binding;

    @Override
    public final void onDestroyView() {
        // mark the lifecycle callback as handled
        this.mCalled = true;
        this.binding = null;
    }

    @Override
    public final void onReady() {
        ActionBarHost listener = this.listener;
        if (listener != null) {
            listener.onSwitchChanged(false);
        }
        ActionBarHost listener2 = this.listener;
        if (listener2 != null) {
            ((BaseActivity) listener2).applyHomeOrLoginStyle(false);
        }
        ActionBarHost listener3 = this.listener;
        if (listener3 != null) {
            listener3.onProgressVisibilityChanged(false);
        }
        ActionBarHost listener4 = this.listener;
        if (listener4 != null) {
            // Searches the activity's drawer root for the view with id progress and hides it if
            // found. INVISIBLE keeps the space that view occupies in its layout.
            View progress = (ProgressBar) ((DrawerLayout) ((BaseActivity) listener4).getActivityPortBinding().root).findViewById(R.id.progress);
            if (progress != null) {
                progress.setVisibility(View.INVISIBLE);
            }
        }
        PairHolder waitingBinding = this.binding;
        Intrinsics.checkNotNull(waitingBinding);
        ((ProgressBar) waitingBinding.second).setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_port_waiting, viewGroup, false);
        ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.progress);
        if (progressBar != null) {
            // The holder keeps the inflated root and the bar; onReady later reads the bar back
            // through second.
            this.binding = new PairHolder((ConstraintLayout) inflate, 15, progressBar);
            return this.binding.rootLayout();
        }
        // A layout lacking the progress view fails at once, with that id's resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.progress)));
    }
}
