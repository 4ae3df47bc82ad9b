/*
 * Builds the information settings menu. onCreateView inflates the layout and binds its five rows
 * (app version, license, OSS, privacy, user survey) into a screen binding, then sets up each row
 * through bindItem. The four plain rows get a SettingsClickListener of kind 1 and show an image.
 * The survey row shows a switch, set from the "port_app_configuration" preferences, and gets a
 * CheckedChangeListener of kind 0. menuBinding must exist before bindItem runs, and onDestroyView
 * clears both bindings.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.compat.AppCompatUtils;
import app.ui.BaseActivity;
import app.ui2.ItemBinding;
import app.context.AppContext;
import app.view.ViewFinder;

import com.epson.port.PortApplication;
import com.epson.port.R;

public final class InformationMenuFragment extends BaseSettingsFragment {

    // ----- static data -----

    public static final int mode;

    static {
        mode = 0;
    }


    // ----- instance data -----

    public ItemBinding itemBinding;
    /**
     * Set in onCreateView and null before that and after onDestroyView; bindItem dereferences it,
     * so it must only be called in between.
     */
    public androidx.appcompat.widget.ScreenBinding menuBinding;


    // ----- overriding methods -----

    @Override
    public final void onReady() {
        // The home button is shown only when a listener is attached, and the cast requires that
        // listener to be a BaseActivity.
        if (listener != null) {
            ((BaseActivity) listener).setHomeButtonVisible(true);
        }
    }


    // ----- local public methods -----

    public final void bindItem(final int id, final int title, final boolean hasSwitch, final SettingsClickListener settings, final CheckedChangeListener checked) {
        // Each row of the menu gets its own title, icon, switch and listener.
        itemBinding = ItemBinding.bind(((View) menuBinding.root).findViewById(id));
        ((TextView) itemBinding.fourth).setText(title);
        ((ImageView) itemBinding.fifth).setVisibility(hasSwitch ? View.GONE : View.VISIBLE);
        ((SwitchCompat) itemBinding.third).setVisibility(hasSwitch ? View.VISIBLE : View.GONE);
        // Only the survey row syncs its switch with storage: a stored KEY_SURVEY_VERSION above 0
        // checks it, while 0, a negative value, a missing key (default -1) or null preferences
        // leave it unchecked.
        if (id == R.id.item_usersurvey) {
            final SwitchCompat payload = (SwitchCompat) itemBinding.third;
            "Log_".concat(AppCompatUtils.class.getSimpleName());
            final SharedPreferences preferences = AppContext.get().getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
            payload.setChecked((preferences != null ? preferences.getInt("KEY_SURVEY_VERSION", -1) : -1) > 0);
        }
        // Null listener arguments are skipped, so each row gets a click listener or a check
        // listener depending on which one the caller passed.
        if (checked != null) {
            ((SwitchCompat) itemBinding.third).setOnCheckedChangeListener(checked);
        }
        if (settings != null) {
            itemBinding.getRoot().setOnClickListener(settings);
        }
    }


    // ----- overriding callbacks -----

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_information_menu, container, false);
        // id tracks the row being looked up, so the exception below names the first missing one;
        // for example, if item_oss is absent, the message names item_oss.
        int id = R.id.item_appver;
        final View appverView = ViewFinder.findChildViewById(view, R.id.item_appver);
        if (appverView != null) {
            ItemBinding appverBinding = ItemBinding.bind(appverView);
            id = R.id.item_license;
            final View licenseView = ViewFinder.findChildViewById(view, R.id.item_license);
            if (licenseView != null) {
                ItemBinding licenseBinding = ItemBinding.bind(licenseView);
                id = R.id.item_oss;
                final View ossView = ViewFinder.findChildViewById(view, R.id.item_oss);
                if (ossView != null) {
                    ItemBinding ossBinding = ItemBinding.bind(ossView);
                    id = R.id.item_privacy;
                    final View privacyView = ViewFinder.findChildViewById(view, R.id.item_privacy);
                    if (privacyView != null) {
                        ItemBinding privacyBinding = ItemBinding.bind(privacyView);
                        id = R.id.item_usersurvey;
                        final View surveyView = ViewFinder.findChildViewById(view, R.id.item_usersurvey);
                        if (surveyView != null) {
                            ItemBinding surveyBinding = ItemBinding.bind(surveyView);
                            menuBinding = new androidx.appcompat.widget.ScreenBinding((ConstraintLayout) view, appverBinding, licenseBinding, ossBinding, privacyBinding, surveyBinding, 1);
                            // This separately inflated row binding is replaced as soon as the
                            // first bindItem call below runs.
                            itemBinding = ItemBinding.bind(inflater.inflate(R.layout.item_button, container, false));
                            if (listener != null) {
                                ((BaseActivity) listener).setHomeButtonVisible(true);
                            }
                            // Each bindItem call overwrites itemBinding, so after this sequence it
                            // refers to the app-version row, which is bound last.
                            bindItem(R.id.item_license, R.string.title_license, false, new SettingsClickListener(1, this), null);
                            bindItem(R.id.item_privacy, R.string.title_privacy, false, new SettingsClickListener(1, this), null);
                            bindItem(R.id.item_oss, R.string.title_oss, false, new SettingsClickListener(1, this), null);
                            bindItem(R.id.item_usersurvey, R.string.title_usersurvey, true, null, new CheckedChangeListener(0, this));
                            bindItem(R.id.item_appver, R.string.title_appvern, false, new SettingsClickListener(1, this), null);
                            final androidx.appcompat.widget.ScreenBinding menu = menuBinding;
                            final ConstraintLayout menuRoot;
                            // The screen binding was just built with kind 1, so the case 1 branch
                            // runs; either branch returns the inflated ConstraintLayout.
                            switch (menu.kind) {
                                default: {
                                    menuRoot = (ConstraintLayout) menu.root;
                                    break;
                                }

                                case 1: {
                                    menuRoot = (ConstraintLayout) menu.root;
                                    break;
                                }
                            }
                            return menuRoot;
                        }
                    }
                }
            }
        }
        // Reached when any of the five rows is missing; getResourceName turns the last attempted
        // id into a readable resource name for the message.
        final String msg = "Missing required view with ID: " + view.getResources().getResourceName(id);
        throw new NullPointerException(msg);
    }

    @Override
    public final void onDestroyView() {
        // Sets mCalled to mark the callback as handled, then drops both bindings so they hold no
        // views after the view is destroyed.
        mCalled = true;
        menuBinding = null;
        itemBinding = null;
    }
}
