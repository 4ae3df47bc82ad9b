/*
 * Agreement screen where the user must tick checkboxes before the next button becomes enabled.
 * onCreateView inflates the layout and builds the binding from fourteen required child views.
 * onReady then resets the screen each time it runs: it sets host styles, shows the sections for
 * the current region, unchecks all boxes and attaches toggle and click listeners. The toggle
 * listeners and updateNextButton keep the next button in step with the boxes. setButtonsEnabled
 * and notifyClosed are called back from AgreementClickListener, and the binding is valid only
 * between onCreateView and onDestroyView.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.epson.port.R;

import app.navigation.ActionBarHost;
import app.printer.ServerConfig;
import app.ui.BaseActivity;
import app.ui2.FragmentPortAgreementBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PortAgreementFragment extends BaseSettingsFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built in onCreateView and cleared in onDestroyView, so no destroyed view outlives its
     * fragment view through this field.
     */
    public FragmentPortAgreementBinding binding;

    @Override
    public final void notifyClosed() {
        setButtonsEnabled(false);
        ActionBarHost listener = this.listener;
        if (listener != null) {
            listener.onLoadFinished();
        }
    }

    /**
     * Drops the binding with the view. Every other method here reads binding, so they must run
     * only between onCreateView and this call.
     */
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
            ((BaseActivity) listener).applyHomeOrLoginStyle(false);
        }
        ActionBarHost listener2 = this.listener;
        if (listener2 != null) {
            listener2.onSwitchChanged(false);
        }
        FragmentPortAgreementBinding fragmentPortAgreementBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding);
        // Each region condition is used in complementary pairs, so exactly one of the overseas and
        // disclaimer sections is shown.
        fragmentPortAgreementBinding.overseasLayout.setVisibility(ServerConfig.isZhRcnRegion() ? View.VISIBLE : View.GONE);
        FragmentPortAgreementBinding fragmentPortAgreementBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding2);
        fragmentPortAgreementBinding2.disclaimerLayout.setVisibility(ServerConfig.isZhRcnRegion() ? View.GONE : View.VISIBLE);
        FragmentPortAgreementBinding fragmentPortAgreementBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding3);
        // The export regulation link follows the overseas section, and the disclaimer link text
        // follows the disclaimer section. The visibility of disclaimerLinkLayout is not changed
        // here.
        fragmentPortAgreementBinding3.exportRegulationLinkLayout.setVisibility(ServerConfig.isZhRcnRegion() ? View.VISIBLE : View.GONE);
        FragmentPortAgreementBinding fragmentPortAgreementBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding4);
        fragmentPortAgreementBinding4.disclaimerLinkTextView.setVisibility(!ServerConfig.isZhRcnRegion() ? View.VISIBLE : View.GONE);
        // Undoes setButtonsEnabled(false) from an earlier cancel or submit. This also enables the
        // next button, which updateNextButton corrects a few lines below.
        setButtonsEnabled(true);
        FragmentPortAgreementBinding fragmentPortAgreementBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding5);
        // On a first run, no toggle listener is attached yet, so clearing the boxes notifies
        // nobody. On later runs, the listeners set by the previous run are still attached and do
        // fire.
        fragmentPortAgreementBinding5.termsOfServiceCheckBox.setChecked(false);
        FragmentPortAgreementBinding fragmentPortAgreementBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding6);
        fragmentPortAgreementBinding6.privacyCheckBox.setChecked(false);
        FragmentPortAgreementBinding fragmentPortAgreementBinding7 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding7);
        fragmentPortAgreementBinding7.overseasCheckBox.setChecked(false);
        FragmentPortAgreementBinding fragmentPortAgreementBinding8 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding8);
        fragmentPortAgreementBinding8.disclaimerCheckBox.setChecked(false);
        // With every box cleared, this always disables the next button in either region, since the
        // terms box is unchecked.
        updateNextButton();
        FragmentPortAgreementBinding fragmentPortAgreementBinding9 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding9);
        // Each checkbox gets a SettingsToggleListener with its own code, 0 to 3, in the order
        // terms, privacy, overseas, disclaimer. Listeners are replaced on every run, not added.
        fragmentPortAgreementBinding9.termsOfServiceCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        FragmentPortAgreementBinding fragmentPortAgreementBinding10 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding10);
        fragmentPortAgreementBinding10.privacyCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        FragmentPortAgreementBinding fragmentPortAgreementBinding11 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding11);
        fragmentPortAgreementBinding11.overseasCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        FragmentPortAgreementBinding fragmentPortAgreementBinding12 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding12);
        fragmentPortAgreementBinding12.disclaimerCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        FragmentPortAgreementBinding fragmentPortAgreementBinding13 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding13);
        // Codes must match the cases in AgreementClickListener.onClick. Code 5 on the next button
        // reaches that switch's default branch, which submits the agreement.
        fragmentPortAgreementBinding13.termsOfServiceLinkTextView.setOnClickListener(new AgreementClickListener(this, 0));
        FragmentPortAgreementBinding fragmentPortAgreementBinding14 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding14);
        fragmentPortAgreementBinding14.privacyLinkTextView.setOnClickListener(new AgreementClickListener(this, 1));
        FragmentPortAgreementBinding fragmentPortAgreementBinding15 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding15);
        fragmentPortAgreementBinding15.exportRegulationLinkTextView.setOnClickListener(new AgreementClickListener(this, 2));
        FragmentPortAgreementBinding fragmentPortAgreementBinding16 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding16);
        // The click target for the disclaimer is the surrounding layout, not
        // disclaimerLinkTextView, although setButtonsEnabled toggles both.
        fragmentPortAgreementBinding16.disclaimerLinkLayout.setOnClickListener(new AgreementClickListener(this, 3));
        FragmentPortAgreementBinding fragmentPortAgreementBinding17 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding17);
        fragmentPortAgreementBinding17.cancelButton.setOnClickListener(new AgreementClickListener(this, 4));
        FragmentPortAgreementBinding fragmentPortAgreementBinding18 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding18);
        fragmentPortAgreementBinding18.nextButton.setOnClickListener(new AgreementClickListener(this, 5));
    }

    /**
     * Sets the enabled state of all twelve interactive views at once. It is called with true by
     * onReady, and with false by notifyClosed and by the next-button handler.
     */
    public final void setButtonsEnabled(boolean enabled) {
        FragmentPortAgreementBinding fragmentPortAgreementBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding);
        fragmentPortAgreementBinding.termsOfServiceCheckBox.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding2);
        fragmentPortAgreementBinding2.privacyCheckBox.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding3);
        fragmentPortAgreementBinding3.overseasCheckBox.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding4);
        fragmentPortAgreementBinding4.disclaimerCheckBox.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding5);
        fragmentPortAgreementBinding5.termsOfServiceLinkTextView.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding6);
        fragmentPortAgreementBinding6.privacyLinkTextView.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding7 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding7);
        fragmentPortAgreementBinding7.exportRegulationLinkTextView.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding8 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding8);
        fragmentPortAgreementBinding8.disclaimerLinkTextView.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding9 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding9);
        // Views that onReady hid for the current region are toggled as well; setEnabled doesn't
        // change visibility.
        fragmentPortAgreementBinding9.exportRegulationLinkLayout.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding10 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding10);
        fragmentPortAgreementBinding10.disclaimerLinkLayout.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding11 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding11);
        fragmentPortAgreementBinding11.cancelButton.setEnabled(enabled);
        FragmentPortAgreementBinding fragmentPortAgreementBinding12 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding12);
        // This ignores the checkboxes, so a caller passing true must follow with updateNextButton,
        // as onReady does.
        fragmentPortAgreementBinding12.nextButton.setEnabled(enabled);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here would add it twice.
        View inflate = layoutInflater.inflate(R.layout.fragment_port_mobile_agreement, viewGroup, false);
        // missingId is updated before each lookup, so after a failed lookup it holds the id of the
        // first missing view.
        int missingId = R.id.port_confirm_cancel_button;
        Button cancelButton = ViewBindings.findChildViewById(inflate, R.id.port_confirm_cancel_button);
        if (cancelButton != null) {
            missingId = R.id.port_confirm_next_button;
            Button nextButton = ViewBindings.findChildViewById(inflate, R.id.port_confirm_next_button);
            if (nextButton != null) {
                missingId = R.id.port_data_transfer_overseas_checkbox;
                CheckBox overseasCheckBox = ViewBindings.findChildViewById(inflate, R.id.port_data_transfer_overseas_checkbox);
                if (overseasCheckBox != null) {
                    missingId = R.id.port_data_transfer_overseas_layout;
                    LinearLayout overseasLayout = ViewBindings.findChildViewById(inflate, R.id.port_data_transfer_overseas_layout);
                    if (overseasLayout != null) {
                        missingId = R.id.port_disclaimer_checkbox;
                        CheckBox disclaimerCheckBox = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_checkbox);
                        if (disclaimerCheckBox != null) {
                            missingId = R.id.port_disclaimer_layout;
                            LinearLayout disclaimerLayout = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_layout);
                            if (disclaimerLayout != null) {
                                missingId = R.id.port_disclaimer_link_layout;
                                LinearLayout disclaimerLinkLayout = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_link_layout);
                                if (disclaimerLinkLayout != null) {
                                    missingId = R.id.port_disclaimer_link_textview;
                                    TextView disclaimerLinkTextView = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_link_textview);
                                    if (disclaimerLinkTextView != null) {
                                        missingId = R.id.port_export_regulation_link_layout;
                                        LinearLayout exportRegulationLinkLayout = ViewBindings.findChildViewById(inflate, R.id.port_export_regulation_link_layout);
                                        if (exportRegulationLinkLayout != null) {
                                            missingId = R.id.port_export_regulation_link_textview;
                                            TextView exportRegulationLinkTextView = ViewBindings.findChildViewById(inflate, R.id.port_export_regulation_link_textview);
                                            if (exportRegulationLinkTextView != null) {
                                                // For example, if the privacy checkbox were absent
                                                // from the layout, missingId would still hold
                                                // port_privacy_statement_checkbox when the lookup
                                                // fails, and the exception would name that resource.
                                                missingId = R.id.port_privacy_statement_checkbox;
                                                CheckBox privacyCheckBox = ViewBindings.findChildViewById(inflate, R.id.port_privacy_statement_checkbox);
                                                if (privacyCheckBox != null) {
                                                    missingId = R.id.port_privacy_statement_link_textview;
                                                    TextView privacyLinkTextView = ViewBindings.findChildViewById(inflate, R.id.port_privacy_statement_link_textview);
                                                    if (privacyLinkTextView != null) {
                                                        missingId = R.id.port_terms_of_service_checkbox;
                                                        CheckBox termsOfServiceCheckBox = ViewBindings.findChildViewById(inflate, R.id.port_terms_of_service_checkbox);
                                                        if (termsOfServiceCheckBox != null) {
                                                            missingId = R.id.port_terms_of_service_link_textview;
                                                            TextView termsOfServiceLinkTextView = ViewBindings.findChildViewById(inflate, R.id.port_terms_of_service_link_textview);
                                                            if (termsOfServiceLinkTextView != null) {
                                                                // The cast requires the layout root to be a
                                                                // ConstraintLayout; any other root type throws
                                                                // ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                // Argument order must match
                                                                // FragmentPortAgreementBinding's constructor.
                                                                // Several arguments share the types CheckBox,
                                                                // TextView and LinearLayout, so swapping two of them
                                                                // would still compile but wire the wrong views.
                                                                this.binding = new FragmentPortAgreementBinding(root, cancelButton, nextButton, overseasCheckBox, overseasLayout, disclaimerCheckBox, disclaimerLayout, disclaimerLinkLayout, disclaimerLinkTextView, exportRegulationLinkLayout, exportRegulationLinkTextView, privacyCheckBox, privacyLinkTextView, termsOfServiceCheckBox, termsOfServiceLinkTextView);
                                                                Intrinsics.checkNotNullExpressionValue(root, "fragmentPortMobileAgreement.root");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource for the id held
        // in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Enables next only when three boxes are ticked: terms and privacy, plus overseas when
     * isZhRcnRegion() is true or disclaimer otherwise. These match the sections onReady shows. For
     * example, outside that region, with terms and privacy ticked but disclaimer not, allChecked
     * is false; a ticked overseas box there is ignored.
     */
    public final void updateNextButton() {
        boolean allChecked;
        // The region is read on every call rather than stored, so the rule follows ServerConfig's
        // answer at the time of the call.
        if (ServerConfig.isZhRcnRegion()) {
            FragmentPortAgreementBinding fragmentPortAgreementBinding = this.binding;
            Intrinsics.checkNotNull(fragmentPortAgreementBinding);
            // Later boxes are read only when every earlier one is ticked; the first unticked box
            // settles allChecked as false.
            if (!fragmentPortAgreementBinding.termsOfServiceCheckBox.isChecked()) {
                allChecked = false;
            } else {
                FragmentPortAgreementBinding fragmentPortAgreementBinding2 = this.binding;
                Intrinsics.checkNotNull(fragmentPortAgreementBinding2);
                if (!fragmentPortAgreementBinding2.privacyCheckBox.isChecked()) {
                    allChecked = false;
                } else {
                    FragmentPortAgreementBinding fragmentPortAgreementBinding3 = this.binding;
                    Intrinsics.checkNotNull(fragmentPortAgreementBinding3);
                    allChecked = fragmentPortAgreementBinding3.overseasCheckBox.isChecked();
                }
            }
        } else {
            FragmentPortAgreementBinding fragmentPortAgreementBinding5 = this.binding;
            Intrinsics.checkNotNull(fragmentPortAgreementBinding5);
            if (!fragmentPortAgreementBinding5.termsOfServiceCheckBox.isChecked()) {
                allChecked = false;
            } else {
                FragmentPortAgreementBinding fragmentPortAgreementBinding6 = this.binding;
                Intrinsics.checkNotNull(fragmentPortAgreementBinding6);
                if (!fragmentPortAgreementBinding6.privacyCheckBox.isChecked()) {
                    allChecked = false;
                } else {
                    FragmentPortAgreementBinding fragmentPortAgreementBinding7 = this.binding;
                    Intrinsics.checkNotNull(fragmentPortAgreementBinding7);
                    allChecked = fragmentPortAgreementBinding7.disclaimerCheckBox.isChecked();
                }
            }
        }
        FragmentPortAgreementBinding fragmentPortAgreementBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentPortAgreementBinding4);
        // Only the next button changes here; the other controls keep the state setButtonsEnabled
        // last gave them.
        fragmentPortAgreementBinding4.nextButton.setEnabled(allChecked);
    }
}
