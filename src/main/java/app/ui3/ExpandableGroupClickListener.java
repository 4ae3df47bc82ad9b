/*
 * Toggles an order's stored expanded flag when its group header is tapped, finding the order by
 * group position in the adapter's orders list.
 */
package app.ui3;

import android.view.View;
import android.widget.ExpandableListView;

import com.epson.port.backend.data.BackendData;

public final class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {

    // ----- instance data -----

    public final OrderListAdapter adapter;    // parent adapter's reference


    // ----- constructors -----

    public ExpandableGroupClickListener(final OrderListAdapter adapter) {
        this.adapter = adapter;
    }


    // ----- interface methods -----

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
        final BackendData.Order order = (BackendData.Order) adapter.orders.get(groupPosition);
        order.setExpanded(!order.isExpanded());
        // Returning false leaves the expand or collapse itself to the list view, so the flag is
        // toggled alongside the list's own handling.
        return false;
    }
}
