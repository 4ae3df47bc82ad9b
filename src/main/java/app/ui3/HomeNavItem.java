/*
 * Passes the "/home" path and the home action bar item id to its superclass.
 */
package app.ui3;

import com.epson.port.R;

public final class HomeNavItem extends TabbedPortFragment {

    public HomeNavItem() {
        super("/home", R.id.port_actionbar_item_home);
    }

}
