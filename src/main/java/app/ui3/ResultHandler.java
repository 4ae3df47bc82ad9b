package app.ui3;

import android.widget.ProgressBar;

import app.context.AppContext;
import app.printer.ApiError;
import app.ui2.BackendFactory;

/**
 * Result callback for NotificationSettingsFragment. The id given at construction picks the branch:
 * ids 0 and 1 run the same steps, and any other id only shows a message.
 */
public final class ResultHandler extends k6.e_2 implements j6.l_2 {
    public final int $r8$classId;
    public final NotificationSettingsFragment this$0;

    public ResultHandler(NotificationSettingsFragment notificationSettingsFragment, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = notificationSettingsFragment;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                onResult((ApiError) obj);
                return b6.f_2.a;
            case 1:
                onResult((ApiError) obj);
                return b6.f_2.a;
            default:
                onResult((ApiError) obj);
                return b6.f_2.a;
        }
    }

    /**
     * The first two branches require the binding; with a null binding they end in a throw rather
     * than skipping. 4 is View.INVISIBLE, so the progress bar keeps its space in the layout.
     */
    public final void onResult(ApiError apiError) {
        switch (this.$r8$classId) {
            case 0:
                c6.l_2.k(apiError, "it");
                BackendFactory backendFactory = this.this$0.binding;
                if (backendFactory != null) {
                    ((ProgressBar) backendFactory.eventStoreProvider).setVisibility(4);
                    NotificationSettingsFragment notificationSettingsFragment = this.this$0;
                    // Settings are rebound before the message is shown.
                    notificationSettingsFragment.bindSettings();
                    AppContext.showMessage(notificationSettingsFragment.getContext());
                    return;
                }
                c6.l_2.e0("fragmentNotificationMainBinding");
                throw null;
            case 1:
                c6.l_2.k(apiError, "it");
                BackendFactory backendFactory2 = this.this$0.binding;
                if (backendFactory2 != null) {
                    ((ProgressBar) backendFactory2.eventStoreProvider).setVisibility(4);
                    NotificationSettingsFragment notificationSettingsFragment2 = this.this$0;
                    notificationSettingsFragment2.bindSettings();
                    AppContext.showMessage(notificationSettingsFragment2.getContext());
                    return;
                }
                c6.l_2.e0("fragmentNotificationMainBinding");
                throw null;
            // This branch never reads the binding, so it does not depend on the view still
            // existing.
            default:
                c6.l_2.k(apiError, "error");
                NotificationSettingsFragment notificationSettingsFragment3 = this.this$0;
                String str = notificationSettingsFragment3.logTag;
                apiError.toString();
                AppContext.showMessage(notificationSettingsFragment3.getContext());
                return;
        }
    }
}
