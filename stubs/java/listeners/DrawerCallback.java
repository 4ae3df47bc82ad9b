// Stand-in for AndroidX DrawerLayout.DrawerListener under its renamed name (listeners.DrawerCallback): same interface.
package listeners;

import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerCallback extends DrawerLayout.DrawerListener {
}
