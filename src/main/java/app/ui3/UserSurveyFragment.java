/*
 * Shows the user survey screen and records the chosen answer. onCreateView checks the required
 * views and builds a NavHeaderBinding. It sets the toolbar title and back button from the host and
 * the arguments, fills in the app name and survey text, and attaches three UserSurveyClickListener
 * instances. Those listeners call saveSurveyVersion, which writes a version to shared preferences
 * and then tells the host to go back with the same value in a bundle. notifyClosed goes back
 * without a bundle.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.AppContext;
import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.ui.BaseActivity;
import app.ui2.NavHeaderBinding;
import app.compat.AppCompatUtils;
import app.view.ViewFinder;
import com.epson.port.PortApplication;
import com.epson.port.R;

public final class UserSurveyFragment extends BaseSettingsFragment {

    public final static int DEFAULT_ACTION = 0;
    /**
     * Valid between onCreateView and onDestroyView, and onCreateView reads its views to finish
     * setup.
     */
    public NavHeaderBinding binding;

    @Override
    public final void notifyClosed() {
        ActionBarHost host = this.listener;
        if(host != null) {
            // Going back with a null bundle carries no KEY_SURVEY_VERSION, unlike the path through
            // saveSurveyVersion.
            host.onFragmentStateChanged(this, FragmentState.STATE_BACK, null);
        }
    }

    /**
     * Saves the version and then navigates back carrying the same value.
     * apply() does not wait for the write to finish.
     */
    public final void saveSurveyVersion(int version) {
        "Log_".concat(AppCompatUtils.class.getSimpleName());


        // The "port_app_configuration" file is opened in private mode. Each save overwrites
        // KEY_SURVEY_VERSION, so choosing 0 after the resource version leaves 0 stored.
        SharedPreferences pref = AppContext.get().getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
        if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.putInt("KEY_SURVEY_VERSION", version);
                editor.apply();
            }
        }

        Bundle bundle = new Bundle();
        // The same value goes into the bundle, so the host has it at once even if the apply()
        // write has not finished.
        bundle.putInt("KEY_SURVEY_VERSION", version);

        ActionBarHost host = this.listener;
        if(host != null) {
            host.onFragmentStateChanged(this, FragmentState.STATE_BACK, bundle);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usersurvey, container, false);
        // missingId tracks the view being checked, so the thrown message names the first absent
        // one. For example, a layout lacking disagreeButton fails with missingId =
        // R.id.disagreeButton.
        int missingId = R.id.agreeButton;
        Button agreeButton = (Button) ViewFinder.findChildViewById(view, R.id.agreeButton);
        if (agreeButton != null) {
            missingId = R.id.analytics_content;
            TextView analyticsContent = (TextView) ViewFinder.findChildViewById(view, R.id.analytics_content);
            if (analyticsContent != null) {
                missingId = R.id.appNameText;
                TextView appNameText = (TextView) ViewFinder.findChildViewById(view, R.id.appNameText);
                if (appNameText != null) {
                    missingId = R.id.bottomPanel;
                    LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(view, R.id.bottomPanel);
                    if (bottomPanel != null) {
                        missingId = R.id.disagreeButton;
                        Button disagreeButton = (Button) ViewFinder.findChildViewById(view, R.id.disagreeButton);
                        if (disagreeButton != null) {
                            missingId = R.id.headerSeparator;
                            ImageView headerSeparator = (ImageView) ViewFinder.findChildViewById(view,
                                    R.id.headerSeparator);
                            if (headerSeparator != null) {
                                missingId = R.id.privacyStatementViewGroup;
                                LinearLayout privacyStatementViewGroup = (LinearLayout) ViewFinder
                                        .findChildViewById(view, R.id.privacyStatementViewGroup);
                                if (privacyStatementViewGroup != null) {
                                    binding = new NavHeaderBinding((ConstraintLayout) view, agreeButton,
                                            analyticsContent, appNameText, bottomPanel, disagreeButton,
                                            headerSeparator, privacyStatementViewGroup);

                                    ActionBarHost host = this.listener;
                                    // The cast requires the host to be a BaseActivity. The title
                                    // comes from the string title_usersurvey.
                                    if(host != null) {
                                        ((BaseActivity) listener).setToolbarText(R.string.title_usersurvey);
                                    }

                                    // Enable back button
                                    boolean actionBarBack = false;
                                    // With no arguments, or no KEY_ACTION_BAR_BACK_BUTTON key,
                                    // actionBarBack stays false and the back button is hidden.
                                    Bundle args = this.mArguments;
                                    if (args != null ) {
                                        actionBarBack = args.getBoolean("KEY_ACTION_BAR_BACK_BUTTON", false);
                                    }

                                    host = this.listener;
                                    if(host != null) {
                                        ((BaseActivity) listener).setHomeButtonVisible(actionBarBack);
                                    }

                                    Context context = getContext();
                                    // With no context attached, the app name, the survey text and
                                    // all three click listeners are skipped, yet the view is still
                                    // returned with no click handling.
                                    if(context!= null) {
                                        ApplicationInfo appInfo = context.getApplicationInfo();
                                        String appName;
                                        // A labelRes of 0 means the application label has no
                                        // resource, so the literal nonLocalizedLabel is shown.
                                        // Otherwise the label resource is resolved through
                                        // getResources().
                                        if (appInfo.labelRes == 0) {
                                            appName = appInfo.nonLocalizedLabel.toString();
                                        } else {
                                            appName = getResources().getString(appInfo.labelRes);
                                        }

                                        ((TextView) binding.secondaryText).setText(appName);

                                        // The survey body is read as text from a raw resource. The
                                        // listeners set after it use ids 0, 1 and 2: open the
                                        // linked screen, save the resource version, or save 0.
                                        String surveyStr = ViewFinder.readRawText(context,
                                                R.raw.strings_user_survey);
                                        ((TextView) binding.primaryText).setText(surveyStr);

                                        ((LinearLayout) binding.navHeader)
                                                .setOnClickListener(new UserSurveyClickListener(this,0));
                                        ((Button) binding.headerDummy)
                                                .setOnClickListener(new UserSurveyClickListener(this,1));
                                        ((Button) binding.versionText)
                                                .setOnClickListener(new UserSurveyClickListener(this,2));
                                    }

                                    // The returned view is taken from the binding's tertiaryText
                                    // field and must be a ConstraintLayout, or this cast throws.
                                    ConstraintLayout rootView = (ConstraintLayout) binding.tertiaryText;
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // Clearing binding drops references to the destroyed views, and onCreateView builds a new
        // binding the next time it runs.
        binding = null;
    }
}
