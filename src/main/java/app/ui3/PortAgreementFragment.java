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

/**
 * Agreement screen with four checkboxes, of which only three count in each region. When
 * isZhRcnRegion is true, Next needs terms, privacy and overseas transfer. Otherwise it needs
 * terms, privacy and disclaimer.
 */
public final class PortAgreementFragment extends BaseSettingsFragment {
    public static final int DEFAULT_FLAG = 0;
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
     * only between x and this call.
     */
    @Override
    public final void onDestroyView() {
        // mark the lifecycle callback as handled
        this.mCalled = true;
        this.binding = null;
    }

    @Override
    public final void onReady() {
        // The cast assumes the listener is a BaseActivity. Any other ActionBarHost would raise
        // ClassCastException.
        ActionBarHost listener = this.listener;
        if (listener != null) {
            ((BaseActivity) listener).applyHomeOrLoginStyle(false);
        }
        ActionBarHost listener2 = this.listener;
        if (listener2 != null) {
            listener2.onSwitchChanged(false);
        }
        FragmentPortAgreementBinding fragmentPortAgreementBinding = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding);
        // 0 is View.VISIBLE and 8 is View.GONE. Each region condition is used in complementary
        // pairs, so exactly one of the overseas and disclaimer sections is shown.
        fragmentPortAgreementBinding.overseasLayout.setVisibility(ServerConfig.isZhRcnRegion() ? 0 : 8);
        FragmentPortAgreementBinding fragmentPortAgreementBinding2 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding2);
        fragmentPortAgreementBinding2.disclaimerLayout.setVisibility(ServerConfig.isZhRcnRegion() ? 8 : 0);
        FragmentPortAgreementBinding fragmentPortAgreementBinding3 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding3);
        fragmentPortAgreementBinding3.exportRegulationLinkLayout.setVisibility(ServerConfig.isZhRcnRegion() ? 0 : 8);
        FragmentPortAgreementBinding fragmentPortAgreementBinding4 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding4);
        fragmentPortAgreementBinding4.disclaimerLinkTextView.setVisibility(!ServerConfig.isZhRcnRegion() ? 0 : 8);
        // This also enables Next regardless of the checkboxes, so updateNextButton must follow
        // before the screen is usable.
        setButtonsEnabled(true);
        FragmentPortAgreementBinding fragmentPortAgreementBinding5 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding5);
        // On a first run no change listener is attached yet when the boxes are cleared, so Next is
        // recomputed by the explicit call below.
        fragmentPortAgreementBinding5.termsOfServiceCheckBox.setChecked(false);
        FragmentPortAgreementBinding fragmentPortAgreementBinding6 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding6);
        fragmentPortAgreementBinding6.privacyCheckBox.setChecked(false);
        FragmentPortAgreementBinding fragmentPortAgreementBinding7 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding7);
        fragmentPortAgreementBinding7.overseasCheckBox.setChecked(false);
        FragmentPortAgreementBinding fragmentPortAgreementBinding8 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding8);
        fragmentPortAgreementBinding8.disclaimerCheckBox.setChecked(false);
        updateNextButton();
        FragmentPortAgreementBinding fragmentPortAgreementBinding9 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding9);
        // The ids 0 to 3 follow the checkbox order: terms, privacy, overseas, disclaimer.
        fragmentPortAgreementBinding9.termsOfServiceCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        FragmentPortAgreementBinding fragmentPortAgreementBinding10 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding10);
        fragmentPortAgreementBinding10.privacyCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        FragmentPortAgreementBinding fragmentPortAgreementBinding11 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding11);
        fragmentPortAgreementBinding11.overseasCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        FragmentPortAgreementBinding fragmentPortAgreementBinding12 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding12);
        fragmentPortAgreementBinding12.disclaimerCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        FragmentPortAgreementBinding fragmentPortAgreementBinding13 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding13);
        // Ids must match the cases in AgreementClickListener: 0 terms link, 1 privacy link, 2
        // export regulation link, 3 disclaimer layout, 4 cancel, 5 Next (the default case).
        fragmentPortAgreementBinding13.termsOfServiceLinkTextView.setOnClickListener(new AgreementClickListener(this, 0));
        FragmentPortAgreementBinding fragmentPortAgreementBinding14 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding14);
        fragmentPortAgreementBinding14.privacyLinkTextView.setOnClickListener(new AgreementClickListener(this, 1));
        FragmentPortAgreementBinding fragmentPortAgreementBinding15 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding15);
        fragmentPortAgreementBinding15.exportRegulationLinkTextView.setOnClickListener(new AgreementClickListener(this, 2));
        FragmentPortAgreementBinding fragmentPortAgreementBinding16 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding16);
        fragmentPortAgreementBinding16.disclaimerLinkLayout.setOnClickListener(new AgreementClickListener(this, 3));
        FragmentPortAgreementBinding fragmentPortAgreementBinding17 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding17);
        fragmentPortAgreementBinding17.cancelButton.setOnClickListener(new AgreementClickListener(this, 4));
        FragmentPortAgreementBinding fragmentPortAgreementBinding18 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding18);
        fragmentPortAgreementBinding18.nextButton.setOnClickListener(new AgreementClickListener(this, 5));
    }

    /**
     * Enables or disables every checkbox, link and button together. Passing true enables Next
     * unconditionally, so enabling callers should follow with updateNextButton.
     */
    public final void setButtonsEnabled(boolean z) {
        FragmentPortAgreementBinding fragmentPortAgreementBinding = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding);
        fragmentPortAgreementBinding.termsOfServiceCheckBox.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding2 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding2);
        fragmentPortAgreementBinding2.privacyCheckBox.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding3 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding3);
        fragmentPortAgreementBinding3.overseasCheckBox.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding4 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding4);
        fragmentPortAgreementBinding4.disclaimerCheckBox.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding5 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding5);
        fragmentPortAgreementBinding5.termsOfServiceLinkTextView.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding6 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding6);
        fragmentPortAgreementBinding6.privacyLinkTextView.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding7 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding7);
        fragmentPortAgreementBinding7.exportRegulationLinkTextView.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding8 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding8);
        fragmentPortAgreementBinding8.disclaimerLinkTextView.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding9 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding9);
        fragmentPortAgreementBinding9.exportRegulationLinkLayout.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding10 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding10);
        fragmentPortAgreementBinding10.disclaimerLinkLayout.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding11 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding11);
        fragmentPortAgreementBinding11.cancelButton.setEnabled(z);
        FragmentPortAgreementBinding fragmentPortAgreementBinding12 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding12);
        fragmentPortAgreementBinding12.nextButton.setEnabled(z);
    }

    /**
     * Inflates the layout and binds all fourteen required views. No partial binding is ever
     * stored: if any view is missing, the method throws.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c6.l_2.k(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_port_mobile_agreement, viewGroup, false);
        // i is updated before each lookup, so after a failed lookup it holds the id of the first
        // missing view.
        int i = R.id.port_confirm_cancel_button;
        Button button = ViewBindings.findChildViewById(inflate, R.id.port_confirm_cancel_button);
        if (button != null) {
            i = R.id.port_confirm_next_button;
            Button button2 = ViewBindings.findChildViewById(inflate, R.id.port_confirm_next_button);
            if (button2 != null) {
                i = R.id.port_data_transfer_overseas_checkbox;
                CheckBox checkBox = ViewBindings.findChildViewById(inflate, R.id.port_data_transfer_overseas_checkbox);
                if (checkBox != null) {
                    i = R.id.port_data_transfer_overseas_layout;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.port_data_transfer_overseas_layout);
                    if (linearLayout != null) {
                        i = R.id.port_disclaimer_checkbox;
                        CheckBox checkBox2 = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_checkbox);
                        if (checkBox2 != null) {
                            i = R.id.port_disclaimer_layout;
                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_layout);
                            if (linearLayout2 != null) {
                                i = R.id.port_disclaimer_link_layout;
                                LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_link_layout);
                                if (linearLayout3 != null) {
                                    i = R.id.port_disclaimer_link_textview;
                                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.port_disclaimer_link_textview);
                                    if (textView != null) {
                                        i = R.id.port_export_regulation_link_layout;
                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(inflate, R.id.port_export_regulation_link_layout);
                                        if (linearLayout4 != null) {
                                            i = R.id.port_export_regulation_link_textview;
                                            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.port_export_regulation_link_textview);
                                            if (textView2 != null) {
                                                i = R.id.port_privacy_statement_checkbox;
                                                CheckBox checkBox3 = ViewBindings.findChildViewById(inflate, R.id.port_privacy_statement_checkbox);
                                                if (checkBox3 != null) {
                                                    i = R.id.port_privacy_statement_link_textview;
                                                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.port_privacy_statement_link_textview);
                                                    if (textView3 != null) {
                                                        i = R.id.port_terms_of_service_checkbox;
                                                        CheckBox checkBox4 = ViewBindings.findChildViewById(inflate, R.id.port_terms_of_service_checkbox);
                                                        if (checkBox4 != null) {
                                                            i = R.id.port_terms_of_service_link_textview;
                                                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.port_terms_of_service_link_textview);
                                                            if (textView4 != null) {
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                this.binding = new FragmentPortAgreementBinding(root, button, button2, checkBox, linearLayout, checkBox2, linearLayout2, linearLayout3, textView, linearLayout4, textView2, checkBox3, textView3, checkBox4, textView4);
                                                                c6.l_2.i(root, "fragmentPortMobileAgreement.root");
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
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Next is enabled only when all three boxes required by the current region are checked. The
     * fourth box is ignored even when checked. For example, outside the zh-RCN region, with terms,
     * privacy and overseas checked but disclaimer unchecked, Next stays disabled.
     */
    public final void updateNextButton() {
        boolean z;
        if (ServerConfig.isZhRcnRegion()) {
            FragmentPortAgreementBinding fragmentPortAgreementBinding = this.binding;
            c6.l_2.g(fragmentPortAgreementBinding);
            if (!fragmentPortAgreementBinding.termsOfServiceCheckBox.isChecked()) {
                z = false;
            } else {
                FragmentPortAgreementBinding fragmentPortAgreementBinding2 = this.binding;
                c6.l_2.g(fragmentPortAgreementBinding2);
                if (!fragmentPortAgreementBinding2.privacyCheckBox.isChecked()) {
                    z = false;
                } else {
                    FragmentPortAgreementBinding fragmentPortAgreementBinding3 = this.binding;
                    c6.l_2.g(fragmentPortAgreementBinding3);
                    z = fragmentPortAgreementBinding3.overseasCheckBox.isChecked();
                }
            }
        } else {
            FragmentPortAgreementBinding fragmentPortAgreementBinding5 = this.binding;
            c6.l_2.g(fragmentPortAgreementBinding5);
            if (!fragmentPortAgreementBinding5.termsOfServiceCheckBox.isChecked()) {
                z = false;
            } else {
                FragmentPortAgreementBinding fragmentPortAgreementBinding6 = this.binding;
                c6.l_2.g(fragmentPortAgreementBinding6);
                if (!fragmentPortAgreementBinding6.privacyCheckBox.isChecked()) {
                    z = false;
                } else {
                    FragmentPortAgreementBinding fragmentPortAgreementBinding7 = this.binding;
                    c6.l_2.g(fragmentPortAgreementBinding7);
                    z = fragmentPortAgreementBinding7.disclaimerCheckBox.isChecked();
                }
            }
        }
        FragmentPortAgreementBinding fragmentPortAgreementBinding4 = this.binding;
        c6.l_2.g(fragmentPortAgreementBinding4);
        fragmentPortAgreementBinding4.nextButton.setEnabled(z);
    }
}
