/*
 * Forwards tab events from the work order TabLayout to an OrderListFragment. Selecting a tab
 * recolors it with flag false and reselecting recolors it with flag true. Unselecting only checks
 * the tab for null. owner is cast on every select and reselect, so an owner of another type throws
 * ClassCastException on the first such event.
 */
package app.ui3;

import app.analytics.AnalyticsTracker;

import com.epson.port.PortApplication;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderTabListener implements TabLayout.OnTabSelectedListener {

    public final Object owner;

    @Override
    public final void onTabSelected(TabLayout.Tab tabEntry) {
        OrderListFragment orderListFragment = (OrderListFragment) this.owner;
        // The string built here is discarded and has no effect.
        String.valueOf(tabEntry.getPosition());
        orderListFragment.updateTabColors(tabEntry, false);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabEntry) {
        Intrinsics.checkNotNullParameter(tabEntry, "tab");
        String.valueOf(tabEntry.getPosition());
    }

    public WorkOrderTabListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tabEntry) {
        Intrinsics.checkNotNullParameter(tabEntry, "tab");
        OrderListFragment orderListFragment = (OrderListFragment) this.owner;
        String.valueOf(tabEntry.getPosition());
        // Colors are updated before the analytics check, so reselecting any tab recolors it.
        orderListFragment.updateTabColors(tabEntry, true);
        // Only reselecting the tab at position 1 (finished orders) logs the completed-work-order
        // tap. A plain selection never logs it.
        if (Intrinsics.areEqual(tabEntry.getPosition(), 1)) {
            AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
            Intrinsics.checkNotNull(analyticsTracker);
            analyticsTracker.logCustomDimension("port_pf_action", "tap_completed_workorder");
        }
    }
}
