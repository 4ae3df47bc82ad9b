package app.printer;

import android.content.Context;

import androidx.appcompat.widget.w3_2;

import config.EventBuilder;
import com.epson.port.activity.PortActivity;
import com.google.android.gms.internal.measurement.k3_2;

public final class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final Context context;
    public final w3_2 store;
    public final EventBuilder api;
    public final k3_2 setting;

    public ViewModelFactory(PortActivity portActivity, w3_2 store, EventBuilder eventBuilder, k3_2 setting) {
        c6.l_2.k(portActivity, "context");
        this.context = portActivity;
        this.store = store;
        this.api = eventBuilder;
        this.setting = setting;
    }

    /**
     * Ignores the requested class. It always returns a new NotificationViewModel built from the
     * four dependencies given at construction.
     */
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final androidx.lifecycle.ViewModel create(Class cls) {
        return new NotificationViewModel(this.context, this.store, this.api, this.setting);
    }
}
