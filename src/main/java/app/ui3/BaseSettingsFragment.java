package app.ui3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.j1_2;
import androidx.lifecycle.ViewModelLazy;

import app.analytics.AnalyticsTracker;
import app.compat.AppCompatUtils;
import app.navigation.ActionBarHost;
import app.printer.NotificationViewModel;
import app.ui.BaseActivity;
import com.epson.port.PortApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Base fragment holding the shared notification view model and the host listener.
 */
public class BaseSettingsFragment extends a0_2 {

    public static final int NO_FLAGS = 0;

    /**
     * Built per instance from the runtime class, so each subclass gets its own tag.
     */
    public final String logTag = ("Log_" + getClass().getSimpleName());

    public ActionBarHost listener;

    /**
     * Created through the saved-state factory; getViewModel reads and casts its value on each
     * call.
     */
    public final ViewModelLazy viewModel;

    public BaseSettingsFragment() {
        j1_2 provider = new j1_2( 1, this);
        StateProvider stateSupplier = new StateProvider( this, 0);
        j1_2 savedStateRegistry = new j1_2( 2, this);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), provider, savedStateRegistry, stateSupplier);
    }

    // Reports a notification setting change to analytics
    public static void trackNotificationSetting(String type, boolean enabled) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The event name carries the new state; type is logged alongside it.
        String event = enabled ? "port_notification_settings_on" : "port_notification_settings_off";
        AnalyticsTracker tracker = PortApplication.analyticsTracker;
        // Throws if the application has not set the tracker yet.
        Intrinsics.checkNotNull(tracker);
        tracker.logParameter(event, type);
    }

    public final NotificationViewModel getViewModel() {
        Object value = viewModel.getValue();
        return (NotificationViewModel) value;
    }

    @Override
    public final void v(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.v(context);
        // The host context must implement ActionBarHost, otherwise this cast throws
        // ClassCastException.
        this.listener = (ActionBarHost) context;
    }

    public void onReady() {}

    @Override
    public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns no view; subclasses that show content override this.
        return null;
    }

    @Override
    public void I(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // onReady is the hook subclasses override to run setup once the view is passed in.
        onReady();
    }

    public void notifyClosed() {
        ActionBarHost current = listener;
        // The listener is null before attach, so closing does nothing then; once attached it must
        // be a BaseActivity.
        if (current != null) {
            ((BaseActivity) current).confirmQuit(false);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        L = true;
    }

    @Override
    public void z() {
        L = true;
    }

    @Override
    public final void G() {
        L = true;
    }

    @Override
    public void E() {
        L = true;
    }

    @Override
    public final void C(boolean hidden) {
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
    }

    @Override
    public final void y() {
        L = true;
    }

    @Override
    public void D() {
        L = true;
    }

    @Override
    public final void H() {
        L = true;
    }

    @Override
    public final void F(Bundle outState) {
    }
}
