package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w3_2;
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
public class LicenseFragment2 extends BaseSettingsFragment {
    public static final int DEFAULT_FLAG = 0;
    public w3_2 binding;

    @Override
    public final void onReady() {
        // listener is read again before each call, and every call requires it to be a
        // BaseActivity. The screen shows only the toolbar, with the license title and no home
        // button.
        ActionBarHost actionBarHost = this.listener;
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
        if (actionBarHost != null) {
            ((BaseActivity)actionBarHost).confirmQuit(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_softwarelicense, viewGroup, false);
        // i always holds the ID being looked up, so the exception names the first view missing
        // from the layout.
        int i = R.id.agreeButton;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.agreeButton);
        if (button != null) {
            i = R.id.appNameText;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.appNameText);
            if (textView != null) {
                i = R.id.bottomPanel;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.bottomPanel);
                if (linearLayout != null) {
                    i = R.id.contentText;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.contentText);
                    if (textView2 != null) {
                        i = R.id.disagreeButton;
                        Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.disagreeButton);
                        if (button2 != null) {
                            i = R.id.headerSeparator;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.headerSeparator);
                            if (imageView != null) {
                                this.binding = new w3_2((ConstraintLayout)inflate, button, textView, linearLayout, textView2, button2, imageView);
                                // When getContext() returns null, the root is still returned but has no
                                // text and no click handlers.
                                if (getContext() != null) {

                                        // The license text is loaded from the strings_app_license
                                        // raw resource on each inflation.
                                        String readRaw = ViewFinder.readRawText(requireContext(), R.raw.strings_app_license);
                                        w3_2 contentBinding = this.binding;
                                        Intrinsics.checkNotNull(contentBinding);
                                        ((TextView)contentBinding.f).setText((CharSequence)readRaw);
                                        w3_2 agreeBinding = this.binding;
                                        Intrinsics.checkNotNull(agreeBinding);
                                        ((Button)agreeBinding.c).setOnClickListener(new LicenseButtonClickListener(this,0));

                                        w3_2 disagreeBinding = this.binding;
                                        Intrinsics.checkNotNull(disagreeBinding);
                                        ((Button)disagreeBinding.g).setOnClickListener(new LicenseButtonClickListener(this,1));

                                }
                                w3_2 binding = this.binding;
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
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        // binding is set to null here, so checkNotNull on it throws until x runs again.
        mCalled = true;
        this.binding = null;
    }
}
