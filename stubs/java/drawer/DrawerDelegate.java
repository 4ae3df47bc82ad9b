// Stand-in for appcompat ActionBarDrawerToggle.Delegate under its renamed name (drawer.DrawerDelegate): one family with support.ToggleDelegate.
package drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import support.ToggleDelegate;

public interface DrawerDelegate extends ToggleDelegate {
   /** The themed context for the indicator (getActionBarThemedContext). */
   Context getThemedContext();

   /** The theme's own up indicator (getThemeUpIndicator). */
   Drawable onAttached();
}
