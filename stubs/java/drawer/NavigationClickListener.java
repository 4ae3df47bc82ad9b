// Stand-in for appcompat ActionBarDrawerToggle's toolbar navigation click listener (drawer.NavigationClickListener, R8-merged, kind 0): toggles the start drawer.
package drawer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import listeners.DrawerCallback;

public class NavigationClickListener implements View.OnClickListener {
   /** kind is the merged-class id (0 = the toggle's click); toggle is the drawer toggle that owns it. */
   public NavigationClickListener(int kind, DrawerCallback toggle) {
   }

   /** Opens the start drawer of the DrawerLayout around the clicked view, or closes it when open. */
   @Override
   public void onClick(View view) {
      ViewParent parent = view.getParent();
      while (parent != null && !(parent instanceof DrawerLayout)) {
         parent = parent.getParent();
      }
      if (parent == null) {
         return;
      }
      DrawerLayout drawerLayout = (DrawerLayout) parent;
      View drawer = drawerLayout.d(Gravity.START);
      if (drawer == null) {
         return;
      }
      if (DrawerLayout.m(drawer)) {
         drawerLayout.c(false);
      } else {
         drawerLayout.q();
      }
   }
}
