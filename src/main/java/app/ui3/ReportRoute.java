/*
 * Registers the report tab with its route path and action bar item.
 */
package app.ui3;

import com.epson.port.R;

public final class ReportRoute extends TabbedPortFragment {

    public ReportRoute() {
        super("/report", R.id.port_actionbar_item_report);
    }
}
