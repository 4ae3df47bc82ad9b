/*
 * Turns a failed API call into feedback on a NotificationSettingsFragment. The handler is a Kotlin
 * Function1: invoke casts its argument to ApiError and passes it to onError, which branches on the
 * type fixed at construction. Types 0 and 1 hide the fragment's progress bar, rebind its settings
 * and show a message, so the fragment must still hold its binding at that moment. Any other type
 * only shows the message. fragment.binding is read when the error arrives, not when the handler is
 * built.
 */
package app.ui3;

import android.view.View;
import android.widget.ProgressBar;

import app.context.AppContext;
import app.printer.ApiError;
import app.ui2.ContentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for NotificationSettingsFragment. The id given at construction picks the branch:
 * ids 0 and 1 run the same steps, and any other id only shows a message.
 */
public final class SettingsErrorHandler extends Lambda implements Function1 {
    /**
     * invoke's three branches are identical, so this value only selects the branch in onError.
     */
    public final int type;
    public final NotificationSettingsFragment fragment;

    public SettingsErrorHandler(NotificationSettingsFragment notificationSettingsFragment, int type) {
        // Arity 1 for the Kotlin Lambda base, matching the one-argument invoke.
        super(1);
        this.type = type;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object invoke(Object error) {
        switch (this.type) {
            case 0:
                onError((ApiError) error);
                return Unit.INSTANCE;
            case 1:
                onError((ApiError) error);
                return Unit.INSTANCE;
            default:
                onError((ApiError) error);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first two branches require the binding; with a null binding they end in a throw rather
     * than skipping. INVISIBLE keeps the progress bar's space in the layout.
     */
    public final void onError(ApiError apiError) {
        switch (this.type) {
            case 0:
                // A null apiError throws here, before any view is touched, and the exception names
                // the parameter "it".
                Intrinsics.checkNotNullParameter(apiError, "it");
                ContentBinding contentBinding = this.fragment.binding;
                if (contentBinding != null) {
                    ((ProgressBar) contentBinding.toolbarLayoutOrProgressBar).setVisibility(View.INVISIBLE);
                    NotificationSettingsFragment notificationSettingsFragment = this.fragment;
                    // Settings are rebound before the message is shown.
                    notificationSettingsFragment.bindSettings();
                    AppContext.showMessage(notificationSettingsFragment.getContext());
                    return;
                }
                // Reached only when binding is null; the exception message carries the property
                // name given here.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(apiError, "it");
                ContentBinding contentBinding2 = this.fragment.binding;
                if (contentBinding2 != null) {
                    ((ProgressBar) contentBinding2.toolbarLayoutOrProgressBar).setVisibility(View.INVISIBLE);
                    NotificationSettingsFragment notificationSettingsFragment2 = this.fragment;
                    // Same order as type 0: hide the progress bar, rebind, then show the message.
                    notificationSettingsFragment2.bindSettings();
                    AppContext.showMessage(notificationSettingsFragment2.getContext());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
                throw null;
            // This branch never reads the binding, so it does not depend on the view still
            // existing.
            default:
                Intrinsics.checkNotNullParameter(apiError, "error");
                NotificationSettingsFragment notificationSettingsFragment3 = this.fragment;
                apiError.toString();
                AppContext.showMessage(notificationSettingsFragment3.getContext());
                return;
        }
    }
}
