package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.epson.port.view.PortToolbar;
import com.google.android.gms.internal.measurement.k3_2;

import drawer.DelegateAdapter;
import drawer.DelegateImpl;
import drawer.DelegateProvider;
import drawer.DrawerDelegate;
import drawer.EventBuilder;
import drawer.NavigationClickListener;

import graphics.ArrowDrawable;

import listeners.DrawerCallback;

public final class DrawerToggleHelper implements DrawerCallback {
    public final PortActivity activity;
    public final int closeRes;
    public final DrawerDelegate drawerDelegate;
    public final DrawerLayout drawer;
    public boolean drawerOpen = false;
    public final ArrowDrawable toggle;
    public final int openRes;

    /**
     * Delegate choice: a toolbar takes priority and receives the navigation click listener.
     * Otherwise the activity's own delegate is used if it provides one, or else a fallback bound
     * to the activity.
     */
    public DrawerToggleHelper(PortActivity activity, DrawerLayout drawerLayout, PortToolbar portToolbar) {
        this.activity = activity;
        if (portToolbar != null) {
            EventBuilder eventBuilder = new EventBuilder(portToolbar);
            this.drawerDelegate = eventBuilder;
            portToolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));
        } else if (activity instanceof DelegateProvider) {
            DelegateImpl delegateImpl = (DelegateImpl) ((DelegateProvider) activity).getDelegate();
            this.drawerDelegate = new DelegateAdapter(delegateImpl, 3);
        } else {
            this.drawerDelegate = new k3_2(activity);
        }
        this.drawer = drawerLayout;
        this.openRes = R.string.drawer_open;
        this.closeRes = R.string.drawer_close;
        DrawerDelegate delegate = this.drawerDelegate;
        // The arrow uses the delegate's themed context, so the delegate must be chosen first.
        this.toggle = new ArrowDrawable(delegate.getThemedContext());
        // onAttached runs last, after drawer, labels and toggle are set. drawerOpen starts false.
        delegate.onAttached();
    }
}
