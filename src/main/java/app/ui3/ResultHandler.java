package app.ui3;

import android.widget.ProgressBar;

import app.context.AppContext;
import app.printer.ApiError;
import app.ui2.BackendFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback for NotificationSettingsFragment. The id given at construction picks the branch:
 * ids 0 and 1 run the same steps, and any other id only shows a message.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final int $r8$classId;
    public final NotificationSettingsFragment this$0;

    public ResultHandler(NotificationSettingsFragment notificationSettingsFragment, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = notificationSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                onResult((ApiError) obj);
                return Unit.INSTANCE;
            case 1:
                onResult((ApiError) obj);
                return Unit.INSTANCE;
            default:
                onResult((ApiError) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first two branches require the binding; with a null binding they end in a throw rather
     * than skipping. 4 is View.INVISIBLE, so the progress bar keeps its space in the layout.
     */
    public final void onResult(ApiError apiError) {
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(apiError, "it");
                BackendFactory backendFactory = this.this$0.binding;
                if (backendFactory != null) {
                    ((ProgressBar) backendFactory.eventStoreProvider).setVisibility(4);
                    NotificationSettingsFragment notificationSettingsFragment = this.this$0;
                    // Settings are rebound before the message is shown.
                    notificationSettingsFragment.bindSettings();
                    AppContext.showMessage(notificationSettingsFragment.h());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(apiError, "it");
                BackendFactory backendFactory2 = this.this$0.binding;
                if (backendFactory2 != null) {
                    ((ProgressBar) backendFactory2.eventStoreProvider).setVisibility(4);
                    NotificationSettingsFragment notificationSettingsFragment2 = this.this$0;
                    notificationSettingsFragment2.bindSettings();
                    AppContext.showMessage(notificationSettingsFragment2.h());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
                throw null;
            // This branch never reads the binding, so it does not depend on the view still
            // existing.
            default:
                Intrinsics.checkNotNullParameter(apiError, "error");
                NotificationSettingsFragment notificationSettingsFragment3 = this.this$0;
                String str = notificationSettingsFragment3.logTag;
                apiError.toString();
                AppContext.showMessage(notificationSettingsFragment3.h());
                return;
        }
    }
}
