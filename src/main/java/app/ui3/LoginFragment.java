/*
 * Builds and drives the login screen. onCreateView inflates the layout, checks that every required
 * child exists and keeps the found views in a FragmentPortLoginBinding. onReady later uses that
 * binding to attach LoginClickListener instances and a global layout listener, and it updates host
 * state through the ActionBarHost in listener. Some of those host calls need the host to be a
 * BaseActivity. The binding lives from onCreateView to onDestroyView, so onReady only works
 * between them, and notifyClosed ends the hosting activity.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.LayoutListener;
import app.navigation.ActionBarHost;
import app.printer.ServerConfig;
import app.ui.BaseActivity;
import app.ui2.FragmentPortLoginBinding;
import app.view.ViewFinder;
import com.epson.port.R;

import java.util.Locale;

public final class LoginFragment extends BaseSettingsFragment {

    public final static int DEFAULT_ACTION = 0;

    /**
     * Set only by onCreateView and cleared by onDestroyView. Methods that read it assume the view
     * currently exists.
     */
    public FragmentPortLoginBinding binding;

    @Override
    public final void onResume() {
        // The fragment framework checks mCalled after onResume and throws if it is false. Setting
        // it here takes the place of calling super.onResume().
        mCalled = true;

        ActionBarHost host = this.listener;
        // Each host call is guarded because listener is null whenever no host is attached.
        if(host != null){
            host.setLoginLayoutVisible(true);
        }
    }

    @Override
    public final void onReady() {
        ActionBarHost host = this.listener;
        if (host != null) {
            host.onLoadingChanged(false);
        }

        host = this.listener;
        // The null check does not cover the type: a host that is not a BaseActivity makes this
        // cast throw ClassCastException.
        if (host != null) {
            ((BaseActivity) listener).onSwitchChanged(false);
        }

        host = this.listener;
        if (host != null) {
            host.setLoginLayoutVisible(true);
        }

        // From here on, binding must be non-null, so onReady has to run after onCreateView and
        // before onDestroyView or it throws NullPointerException.
        FragmentPortLoginBinding loginBinding = this.binding;

        // Id 0 makes the login button call loadSalesCompanyCountries. Ids 1 to 3 map the terms,
        // privacy and disclaimer texts to onShown, onLoadStarted and onRefresh.
        loginBinding.loginButton.setOnClickListener(new LoginClickListener(this,0));

        loginBinding = this.binding;
        loginBinding.textItemTos.setOnClickListener(new LoginClickListener(this,1));

        loginBinding = this.binding;
        loginBinding.textItemPrivacy.setOnClickListener(new LoginClickListener(this,2));

        loginBinding = this.binding;
        loginBinding.textItemDisclaimer.setOnClickListener(new LoginClickListener(this,3));

        loginBinding = this.binding;
        // The layout listener is registered on the logo's view tree observer, so it is called on
        // global layout passes of that view tree.
        loginBinding.logoAppImageview.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(5, this));

        // The ICP number is only shown for mainland China
        Locale locale = Locale.getDefault();
        // Both the language and the country must match, so zh_TW or en_CN leaves both views as the
        // layout defines them.
        if (locale.getLanguage().equals("zh") && locale.getCountry().equals("CN")) {
            loginBinding = this.binding;
            loginBinding.textIcpNumber.setVisibility(View.VISIBLE);

            loginBinding = this.binding;
            loginBinding.spaceUnderIcpNumber.setVisibility(View.VISIBLE);
        }

        loginBinding = this.binding;
        // INVISIBLE hides the text but keeps its space in the layout, unlike GONE. This runs on
        // every onReady regardless of locale.
        loginBinding.textDevelopMode.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void notifyClosed() {
       ActionBarHost host = this.listener;
        // finish() closes the hosting activity itself rather than returning to an earlier
        // fragment. It also requires the host to be a BaseActivity.
        if(host != null) {
            ((BaseActivity) listener).finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_port_login, container, false);
        // missingId always holds the id about to be checked, so when a lookup fails the exception
        // below names exactly that view. For example, a layout without area_name passes the first
        // check and stops at the second with missingId = R.id.area_name.
        int missingId = R.id.area_button;
        // area_button, area_name, login_layout and progress are only checked for presence and are
        // not kept in the binding.
        if ((TextView) ViewFinder.findChildViewById(view, R.id.area_button) != null) {
            missingId = R.id.area_name;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.area_name) != null) {
                missingId = R.id.login_button;
                Button loginButton = (Button) ViewFinder.findChildViewById(view, R.id.login_button);
                if (loginButton != null) {
                    missingId = R.id.login_layout;
                    if ((FrameLayout) ViewFinder.findChildViewById(view, R.id.login_layout) != null) {
                        missingId = R.id.logo_app_imageview;
                        ImageView logoAppImageview = (ImageView) ViewFinder.findChildViewById(view,
                                R.id.logo_app_imageview);
                        if (logoAppImageview != null) {
                            missingId = R.id.logo_app_layout;
                            FrameLayout logoAppLayout = (FrameLayout) ViewFinder.findChildViewById(view,
                                    R.id.logo_app_layout);
                            if (logoAppLayout != null) {
                                missingId = R.id.progress;
                                if ((ProgressBar) ViewFinder.findChildViewById(view, R.id.progress) != null) {
                                    missingId = R.id.space_under_icp_number;
                                    Space spaceUnderIcpNumber = (Space) ViewFinder.findChildViewById(view,
                                            R.id.space_under_icp_number);
                                    if (spaceUnderIcpNumber != null) {
                                        missingId = R.id.text_develop_mode;
                                        TextView textDevelopMode = (TextView) ViewFinder.findChildViewById(view,
                                                R.id.text_develop_mode);
                                        if (textDevelopMode != null) {
                                            missingId = R.id.text_icp_number;
                                            TextView textIcpNumber = (TextView) ViewFinder.findChildViewById(view,
                                                    R.id.text_icp_number);
                                            if (textIcpNumber != null) {
                                                missingId = R.id.text_item_disclaimer;
                                                TextView textItemDisclaimer = (TextView) ViewFinder
                                                        .findChildViewById(view, R.id.text_item_disclaimer);
                                                if (textItemDisclaimer != null) {
                                                    missingId = R.id.text_item_privacy;
                                                    TextView textItemPrivacy = (TextView) ViewFinder
                                                            .findChildViewById(view, R.id.text_item_privacy);
                                                    if (textItemPrivacy != null) {
                                                        missingId = R.id.text_item_tos;
                                                        TextView textItemTos = (TextView) ViewFinder
                                                                .findChildViewById(view, R.id.text_item_tos);
                                                        if (textItemTos != null) {
                                                            // The root is cast without a check, so a layout
                                                            // whose root is not a ConstraintLayout throws
                                                            // ClassCastException here.
                                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                                            binding = new FragmentPortLoginBinding(rootView,
                                                                    loginButton, logoAppImageview, logoAppLayout,
                                                                    spaceUnderIcpNumber, textDevelopMode,
                                                                    textIcpNumber, textItemDisclaimer,
                                                                    textItemPrivacy, textItemTos);
                                                            return rootView;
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
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Satisfies the framework's check that this callback reached the base implementation, as
        // in onResume.
        mCalled = true;
        // Dropping the binding releases the destroyed views. Any later onReady fails on it until
        // onCreateView runs again.
        binding = null;
    }
}
