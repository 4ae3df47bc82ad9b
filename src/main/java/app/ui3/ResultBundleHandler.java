/*
 * Result callback for a loaded pair of devices and printer notifications. It stores both values in
 * the given Bundle, asks the host to switch to STATE_FUNCTION_1 with that bundle, and hides the
 * fragment's progress bar.
 */
package app.ui3;

import android.view.View;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.io.Serializable;

import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.ui2.ContentBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultBundleHandler extends Lambda implements Function1 {
    public final Bundle args;
    public final NotificationSettingsFragment fragment;

    public ResultBundleHandler(Bundle bundle, NotificationSettingsFragment notificationSettingsFragment) {
        super(1);
        this.args = bundle;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object invoke(Object result) {
        Pair pair = (Pair) result;
        Intrinsics.checkNotNullParameter(pair, "it");
        // Each value is cast to Serializable as it is stored, so a value of another type throws
        // ClassCastException. If only the second value fails, the first is already in the bundle.
        this.args.putSerializable("devices", (Serializable) pair.getFirst());
        this.args.putSerializable("printerNotifications", (Serializable) pair.getSecond());
        ActionBarHost actionBarHost = this.fragment.listener;
        if (actionBarHost != null) {
            actionBarHost.onFragmentStateChanged(this.fragment, FragmentState.STATE_FUNCTION_1, this.args);
        }
        // The bar is hidden even when listener is null. If binding was never set, this throws
        // UninitializedPropertyAccessException after the state change was already requested.
        ContentBinding contentBinding = this.fragment.binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
            throw null;
        }
        ((ProgressBar) contentBinding.toolbarLayoutOrProgressBar).setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
