/*
 * Base fragment for settings screens that shares a NotificationViewModel and a reference to the
 * hosting activity. The constructor builds a lazy view model from store, factory and extras
 * producers, and getViewModel resolves it on first use. onAttach casts the context to
 * ActionBarHost and keeps it. onViewCreated then calls the onReady hook, which subclasses
 * override. notifyClosed uses the stored host to ask the activity to confirm quitting. Most
 * lifecycle overrides set mCalled directly instead of calling super.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ActivityViewModelProducer;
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
public class BaseSettingsFragment extends Fragment {

    public static final int NO_FLAGS = 0;

    /**
     * Uses the runtime class, so each subclass gets its own tag; a subclass named Foo gets
     * "Log_Foo".
     */
    public final String logTag = ("Log_" + getClass().getSimpleName());

    /**
     * Null until onAttach runs; notifyClosed checks for that case.
     */
    public ActionBarHost listener;

    public final ViewModelLazy viewModel;

    public BaseSettingsFragment() {
        // The integer given to each producer chooses its role; one producer supplies the store,
        // the other the factory, matching their places in the ViewModelLazy call.
        ActivityViewModelProducer storeProducer = new ActivityViewModelProducer( 1, this);
        CreationExtrasProducer extrasProducer = new CreationExtrasProducer( this, 0);
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer( 2, this);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }

    // Reports a notification setting change to analytics
    public static void trackNotificationSetting(String type, boolean enabled) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The event name records the new state, and the setting type is sent as its parameter.
        String event = enabled ? "port_notification_settings_on" : "port_notification_settings_off";
        AnalyticsTracker tracker = PortApplication.analyticsTracker;
        // Throws if the application has not set its analytics tracker yet.
        Intrinsics.checkNotNull(tracker);
        tracker.logParameter(event, type);
    }

    public final NotificationViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return the same instance.
        Object value = viewModel.getValue();
        return (NotificationViewModel) value;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException when the hosting context does not implement ActionBarHost.
        this.listener = (ActionBarHost) context;
    }

    /**
     * Empty by default; runs once the view exists, from onViewCreated.
     */
    public void onReady() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This base fragment has no view of its own unless a subclass overrides this method.
        return null;
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        onReady();
    }

    public void notifyClosed() {
        ActionBarHost current = listener;
        // Does nothing before attach. The cast fails if the host implements ActionBarHost but is
        // not a BaseActivity.
        if (current != null) {
            ((BaseActivity) current).confirmQuit(false);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // Sets the framework's super-called flag directly and does no other work.
        mCalled = true;
    }

    @Override
    public void onDestroyView() {
        mCalled = true;
    }

    @Override
    public final void onStart() {
        mCalled = true;
    }

    @Override
    public void onResume() {
        mCalled = true;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mCalled = true;
    }

    @Override
    public void onPause() {
        mCalled = true;
    }

    @Override
    public final void onStop() {
        mCalled = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }
}
