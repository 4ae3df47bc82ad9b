// Stand-in for appcompat ActionBarDrawerToggle.Delegate under its renamed name (support.ToggleDelegate): where the toggle puts its indicator.
package support;

import android.graphics.drawable.Drawable;

public interface ToggleDelegate {
   /** Whether the navigation (home/up) button is shown. */
   boolean isNavigationVisible();

   /** Sets the drawer indicator and its content description (setActionBarUpIndicator). */
   void setUpIndicator(Drawable upDrawable, int contentDescRes);
}
