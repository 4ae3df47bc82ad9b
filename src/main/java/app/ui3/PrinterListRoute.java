/*
 * Registers the printer list tab with its route path and action bar item.
 */
package app.ui3;

import com.epson.port.R;

public final class PrinterListRoute extends TabbedPortFragment {

    public PrinterListRoute(){
        super("/printer/list", R.id.port_actionbar_item_printer);
    }
}
