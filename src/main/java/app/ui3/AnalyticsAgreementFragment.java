/*
 * Builds the first-run analytics agreement screen from fragment_port_analytics_agreement and wires
 * its privacy link and two answer buttons to AnalyticsAgreementClickListener. onCreateView must
 * run first: it stores the ScreenBinding that setButtonsEnabled and onReady read. onDestroyView
 * clears it, so both calls throw NullPointerException from then until the next onCreateView.
 * onReady styles the host's action bar, turns its switch off, re-enables the buttons and attaches
 * listeners with types 0, 1 and 2. An answer disables the buttons, and only the next onReady
 * enables them again.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ScreenBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActionBarHost;
import app.ui.BaseActivity;
import app.view.ViewFinder;

import com.epson.port.R;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAgreementFragment extends BaseSettingsFragment {
    public static final int defaultPosition = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView. It is null outside that window.
     */
    public ScreenBinding binding;

    /**
     * Changes all three tappable views together. The click listener passes false after an answer,
     * and onReady passes true.
     */
    public final void setButtonsEnabled(boolean enabled) {
        ScreenBinding linkBinding = this.binding;
        Intrinsics.checkNotNull(linkBinding);
        ((TextView) linkBinding.privacyLink).setEnabled(enabled);
        ScreenBinding notCooperateBinding = this.binding;
        Intrinsics.checkNotNull(notCooperateBinding);
        ((Button) notCooperateBinding.notCooperate).setEnabled(enabled);
        ScreenBinding cooperateBinding = this.binding;
        Intrinsics.checkNotNull(cooperateBinding);
        ((Button) cooperateBinding.cooperate).setEnabled(enabled);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_port_analytics_agreement, container, false);
        // missingId tracks the id being looked up, so the exception below names the first missing
        // child.
        int missingId = R.id.port_analytics_agreement_layout;
        LinearLayout agreementLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.port_analytics_agreement_layout);
        if (agreementLayout != null) {
            missingId = R.id.port_analytics_agreement_textview;
            TextView agreementText = (TextView) ViewFinder.findChildViewById(inflate, R.id.port_analytics_agreement_textview);
            if (agreementText != null) {
                missingId = R.id.port_analytics_cooperate_button;
                Button cooperateButton = (Button) ViewFinder.findChildViewById(inflate, R.id.port_analytics_cooperate_button);
                if (cooperateButton != null) {
                    missingId = R.id.port_analytics_not_cooperate_button;
                    Button notCooperateButton = (Button) ViewFinder.findChildViewById(inflate, R.id.port_analytics_not_cooperate_button);
                    if (notCooperateButton != null) {
                        missingId = R.id.port_privacy_statement_link_textview;
                        TextView privacyLinkText = (TextView) ViewFinder.findChildViewById(inflate, R.id.port_privacy_statement_link_textview);
                        if (privacyLinkText != null) {
                            // The trailing 2 matches the constant switch below, which therefore
                            // always takes its default branch.
                            ScreenBinding agreementBinding = new ScreenBinding((ConstraintLayout) inflate, agreementLayout, agreementText, cooperateButton, notCooperateButton, privacyLinkText, 2);
                            this.binding = agreementBinding;
                            ConstraintLayout root;
                            // Both branches return the same root, so the result does not depend on
                            // the constant.
                            switch (2) {
                                case 1:
                                    root = (ConstraintLayout) agreementBinding.root;
                                    break;
                                default:
                                    root = (ConstraintLayout) agreementBinding.root;
                                    break;
                            }
                            return root;
                        }
                    }
                }
            }
        }
        // Thrown when the layout lacks a required child. The message gives the resource name of
        // the id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled satisfies the Fragment lifecycle check that the superclass method ran.
        // Without it, the framework raises an error after onDestroyView.
        mCalled = true;
        this.binding = null;
    }

    @Override
    public final void onReady() {
        // The host is cast to BaseActivity, so any other ActionBarHost throws ClassCastException
        // here.
        ActionBarHost actionBarHost = this.listener;
        if (actionBarHost != null) {
            ((BaseActivity) actionBarHost).applyHomeOrLoginStyle(false);
        }
        ActionBarHost actionBarHost2 = this.listener;
        if (actionBarHost2 != null) {
            actionBarHost2.onSwitchChanged(false);
        }
        // Re-enables buttons that an earlier answer may have left disabled.
        setButtonsEnabled(true);
        ScreenBinding linkBinding = this.binding;
        Intrinsics.checkNotNull(linkBinding);
        ((TextView) linkBinding.privacyLink).setOnClickListener(new AnalyticsAgreementClickListener(this, 0));
        ScreenBinding notCooperateBinding = this.binding;
        Intrinsics.checkNotNull(notCooperateBinding);
        ((Button) notCooperateBinding.notCooperate).setOnClickListener(new AnalyticsAgreementClickListener(this, 1));
        ScreenBinding cooperateBinding = this.binding;
        Intrinsics.checkNotNull(cooperateBinding);
        ((Button) cooperateBinding.cooperate).setOnClickListener(new AnalyticsAgreementClickListener(this, 2));
    }

    /**
     * Closing does nothing here; the screen advances only through the answer buttons.
     */
    @Override
    public final void notifyClosed() {
    }
}
