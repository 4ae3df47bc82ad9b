/*
 * Builds the software license screen. onCreateView inflates the layout, checks that six views
 * exist, wraps them in binding, fills the text from a raw resource and attaches one click listener
 * per button. onReady sets up the host's toolbar, notifyClosed asks the host to confirm quitting,
 * and onDestroyView drops the binding. All host calls go through listener, and each one is skipped
 * when listener is null.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SettingOrBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActionBarHost;
import app.ui.BaseActivity;
import app.view.ViewFinder;

import com.epson.port.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the license screen. It shows the license text with agree and disagree buttons, and each
 * choice is handled in LicenseButtonClickListener.
 */
public class LicenseAgreementFragment extends BaseSettingsFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Non-null only from a successful onCreateView until onDestroyView. The content text, the two
     * buttons and the root are read through it.
     */
    public SettingOrBinding binding;

    @Override
    public final void onReady() {
        // listener is read again before each call, and every call requires it to be a
        // BaseActivity. The screen shows only the toolbar, with the license title and no home
        // button.
        ActionBarHost actionBarHost = this.listener;
        // A null listener skips all three steps without error. The steps run in this order:
        // toolbar only, then the title, then hiding the home button.
        if (actionBarHost != null) {
            ((BaseActivity)actionBarHost).showToolbarOnly();
        }
        actionBarHost = this.listener;
        if (actionBarHost != null) {
            ((BaseActivity)actionBarHost).setToolbarText(R.string.title_license);
        }
        actionBarHost = this.listener;
        if (actionBarHost != null) {
            ((BaseActivity)actionBarHost).setHomeButtonVisible(false);
        }
    }

    @Override
    public final void notifyClosed() {
        // Closing this screen calls confirmQuit(true). The disagree dialog's OK passes false
        // instead.
        ActionBarHost actionBarHost = this.listener;
        // With no listener the close is ignored and no quit confirmation appears.
        if (actionBarHost != null) {
            ((BaseActivity)actionBarHost).confirmQuit(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container receives the returned view from the caller
        // rather than here.
        View inflate = inflater.inflate(R.layout.fragment_softwarelicense, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception names the first view missing
        // from the layout.
        int missingId = R.id.agreeButton;
        // Each lookup is nested inside the previous one's null check, so binding is created only
        // when all six views exist. They are checked in this order: agree, app name, bottom panel,
        // content, disagree, header separator.
        Button agreeButton = (Button) ViewFinder.findChildViewById(inflate, R.id.agreeButton);
        if (agreeButton != null) {
            missingId = R.id.appNameText;
            TextView appNameText = (TextView) ViewFinder.findChildViewById(inflate, R.id.appNameText);
            if (appNameText != null) {
                missingId = R.id.bottomPanel;
                LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.bottomPanel);
                if (bottomPanel != null) {
                    missingId = R.id.contentText;
                    TextView contentText = (TextView) ViewFinder.findChildViewById(inflate, R.id.contentText);
                    if (contentText != null) {
                        missingId = R.id.disagreeButton;
                        Button disagreeButton = (Button) ViewFinder.findChildViewById(inflate, R.id.disagreeButton);
                        if (disagreeButton != null) {
                            missingId = R.id.headerSeparator;
                            ImageView headerSeparator = (ImageView) ViewFinder.findChildViewById(inflate, R.id.headerSeparator);
                            if (headerSeparator != null) {
                                // The constructor receives the root first, then the six views in
                                // lookup order.
                                this.binding = new SettingOrBinding((ConstraintLayout)inflate, agreeButton, appNameText, bottomPanel, contentText, disagreeButton, headerSeparator);
                                // When getContext() returns null, the root is still returned but has no
                                // text and no click handlers.
                                if (getContext() != null) {

                                        // The license text is loaded from the strings_app_license
                                        // raw resource on each inflation.
                                        String readRaw = ViewFinder.readRawText(requireContext(), R.raw.strings_app_license);
                                        SettingOrBinding contentBinding = this.binding;
                                        Intrinsics.checkNotNull(contentBinding);
                                        ((TextView)contentBinding.f).setText(readRaw);
                                        // The agree button gets listener kind 0 and the disagree
                                        // button kind 1; LicenseButtonClickListener tells the two
                                        // choices apart by that number.
                                        SettingOrBinding agreeBinding = this.binding;
                                        Intrinsics.checkNotNull(agreeBinding);
                                        ((Button)agreeBinding.c).setOnClickListener(new LicenseButtonClickListener(this,0));

                                        SettingOrBinding disagreeBinding = this.binding;
                                        Intrinsics.checkNotNull(disagreeBinding);
                                        ((Button)disagreeBinding.g).setOnClickListener(new LicenseButtonClickListener(this,1));

                                }
                                // The root is returned whether or not a context was available.
                                SettingOrBinding binding = this.binding;
                                Intrinsics.checkNotNull(binding);
                                ConstraintLayout root;
                                    root = (ConstraintLayout)binding.b;
                                Intrinsics.checkNotNullExpressionValue(root, "fragmentSoftwarelicense.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form, so a missing bottomPanel yields
        // "Missing required view with ID: " followed by the package and "id/bottomPanel".
        String name = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        // binding is set to null here, so checkNotNull on it throws until onCreateView runs again.
        mCalled = true;
        // mCalled, set just above, is the flag Fragment checks after onDestroyView to confirm the
        // base call ran; without it the fragment manager throws SuperNotCalledException.
        this.binding = null;
    }
}
