package app.ui3;

import app.analytics.AnalyticsTracker;
import app.tabs.TabEntry;
import app.tabs.TabListener;
import app.util.ColorResources;

import com.epson.port.PortApplication;

/**
 * Forwards tab events to the OrderListFragment given as owner. Any other owner type fails with
 * ClassCastException.
 */
public final class WorkOrderTabListener implements TabListener {

    public final Object owner;

    @Override
    public final void onTabSelected(TabEntry tabEntry) {
        OrderListFragment orderListFragment = (OrderListFragment) this.owner;
        String str = orderListFragment.logTag;
        String.valueOf(tabEntry.tag);
        int i = OrderListFragment.DEFAULT_MODE;
        // false marks a fresh selection; onTabReselected passes true.
        orderListFragment.updateTabColors(tabEntry, false);
    }

    @Override
    public final void onTabUnselected(TabEntry tabEntry) {
        ColorResources.checkNotNullParameter(tabEntry, "tab");
        String str = ((OrderListFragment) this.owner).logTag;
        String.valueOf(tabEntry.tag);
    }

    public WorkOrderTabListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onTabReselected(TabEntry tabEntry) {
        ColorResources.checkNotNullParameter(tabEntry, "tab");
        OrderListFragment orderListFragment = (OrderListFragment) this.owner;
        String str = orderListFragment.logTag;
        String.valueOf(tabEntry.tag);
        int i = OrderListFragment.DEFAULT_MODE;
        orderListFragment.updateTabColors(tabEntry, true);
        // Only reselecting the tab tagged 1 logs the completed-work-order tap. A plain selection
        // never logs it.
        if (ColorResources.areEqual(tabEntry.tag, 1)) {
            AnalyticsTracker analyticsTracker = PortApplication.analytics;
            ColorResources.checkNotNull(analyticsTracker);
            analyticsTracker.logCustomDimension("port_pf_action", "tap_completed_workorder");
        }
    }
}
