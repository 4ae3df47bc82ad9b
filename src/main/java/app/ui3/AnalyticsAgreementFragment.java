package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActionBarHost;
import app.ui.BaseActivity;
import app.util.ColorResources;
import app.view.ViewFinder;

import com.epson.port.R;

/**
 * First-run consent screen with a privacy link and two buttons. Each button stores an analytics
 * choice and moves on through the host.
 */
public final class AnalyticsAgreementFragment extends BaseSettingsFragment {
    public static final int defaultPosition = 0;

    public x_2 binding;

    /**
     * Toggles the three controls together. binding must be set, so this is only valid between
     * onCreateView and onDestroyView.
     */
    public final void setButtonsEnabled(boolean enabled) {
        x_2 linkBinding = this.binding;
        ColorResources.checkNotNull(linkBinding);
        ((TextView) linkBinding.g).setEnabled(enabled);
        x_2 cooperateBinding = this.binding;
        ColorResources.checkNotNull(cooperateBinding);
        ((Button) cooperateBinding.f).setEnabled(enabled);
        x_2 notCooperateBinding = this.binding;
        ColorResources.checkNotNull(notCooperateBinding);
        ((Button) notCooperateBinding.e).setEnabled(enabled);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        ColorResources.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the container adds the returned view itself.
        Object objInflate = layoutInflater.inflate(R.layout.fragment_port_analytics_agreement, container, false);
        // i tracks the id being looked up, so the exception below names the first missing child.
        int i = R.id.port_analytics_agreement_layout;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById((View) objInflate, R.id.port_analytics_agreement_layout);
        if (linearLayout != null) {
            i = R.id.port_analytics_agreement_textview;
            TextView textView = (TextView) ViewFinder.findChildViewById((View) objInflate, R.id.port_analytics_agreement_textview);
            if (textView != null) {
                i = R.id.port_analytics_cooperate_button;
                Button button = (Button) ViewFinder.findChildViewById((View) objInflate, R.id.port_analytics_cooperate_button);
                if (button != null) {
                    i = R.id.port_analytics_not_cooperate_button;
                    Button button2 = (Button) ViewFinder.findChildViewById((View) objInflate, R.id.port_analytics_not_cooperate_button);
                    if (button2 != null) {
                        i = R.id.port_privacy_statement_link_textview;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById((View) objInflate, R.id.port_privacy_statement_link_textview);
                        if (textView2 != null) {
                            x_2 agreementBinding = new x_2((ConstraintLayout) objInflate, linearLayout, textView, button, button2, textView2, 2);
                            this.binding = agreementBinding;
                            ConstraintLayout root;
                            // The constant selector always takes the default branch. Both branches
                            // return the inflated root.
                            switch (2) {
                                case 1:
                                    root = (ConstraintLayout) agreementBinding.b;
                                    break;
                                default:
                                    root = (ConstraintLayout) agreementBinding.b;
                                    break;
                            }
                            return root;
                        }
                    }
                }
            }
        }
        // Thrown when the layout lacks a required child. The message gives the resource name of
        // the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(((View) objInflate).getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // Dropped so the destroyed view hierarchy is not kept. Later setButtonsEnabled calls would
        // then fail their null check.
        this.binding = null;
    }

    @Override
    public final void onReady() {
        ActionBarHost actionBarHost = this.listener;
        if (actionBarHost != null) {
            ((BaseActivity) actionBarHost).applyHomeOrLoginStyle(false);
        }
        ActionBarHost actionBarHost2 = this.listener;
        if (actionBarHost2 != null) {
            // Navigation stays off on this screen; it is left through the listeners set below.
            actionBarHost2.onSwitchChanged(false);
        }
        // Re-enabled here because a choice made on an earlier visit left the controls disabled.
        setButtonsEnabled(true);
        x_2 linkBinding = this.binding;
        ColorResources.checkNotNull(linkBinding);
        ((TextView) linkBinding.g).setOnClickListener(new AnalyticsAgreementClickListener(this, 0));
        x_2 cooperateBinding = this.binding;
        ColorResources.checkNotNull(cooperateBinding);
        ((Button) cooperateBinding.f).setOnClickListener(new AnalyticsAgreementClickListener(this, 1));
        x_2 notCooperateBinding = this.binding;
        ColorResources.checkNotNull(notCooperateBinding);
        ((Button) notCooperateBinding.e).setOnClickListener(new AnalyticsAgreementClickListener(this, 2));
    }

    @Override
    public final void notifyClosed() {
    }
}
