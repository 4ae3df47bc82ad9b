// Stand-in for the parts of appcompat ActionBarDrawerToggle the app's drawer toggle uses: its Delegate (where the toggle puts its indicator), DelegateProvider, ToolbarCompatDelegate (puts the indicator on a Toolbar) and the toolbar navigation click listener.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle {
   public interface Delegate {
      /** Whether the navigation (home/up) button is shown. */
      boolean isNavigationVisible();

      /** Sets the drawer indicator and its content description. */
      void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);

      /** The themed context for the indicator. */
      Context getActionBarThemedContext();

      /** The theme's own up indicator. */
      Drawable getThemeUpIndicator();
   }

   /** An activity that hands out its toggle delegate. */
   public interface DelegateProvider {
      /** The activity's drawer-toggle delegate, an AppCompatDelegateImpl. */
      Object getDrawerToggleDelegate();
   }

   public static class ToolbarCompatDelegate implements Delegate {
      private final Toolbar toolbar;
      private final Drawable defaultUpIndicator;

      public ToolbarCompatDelegate(Toolbar toolbar) {
         this.toolbar = toolbar;
         this.defaultUpIndicator = toolbar.getNavigationIcon();
      }

      @Override
      public Context getActionBarThemedContext() {
         return toolbar.getContext();
      }

      @Override
      public Drawable getThemeUpIndicator() {
         return defaultUpIndicator;
      }

      @Override
      public boolean isNavigationVisible() {
         return true;
      }

      @Override
      public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
         toolbar.setNavigationIcon(upDrawable);
         if (contentDescRes == 0) {
            // For 0, the appcompat delegate restores the toolbar's original description, while
            // this stub clears it.
            toolbar.setNavigationContentDescription(null);
         } else {
            toolbar.setNavigationContentDescription(contentDescRes);
         }
      }
   }

   /** The toolbar's navigation click listener: toggles the start drawer. */
   public static class NavigationClickListener implements View.OnClickListener {
      /** kind is the merged-class id (0 = the toggle's click); toggle is the drawer toggle that owns it. */
      public NavigationClickListener(int kind, DrawerLayout.DrawerListener toggle) {
      }

      /** Opens the start drawer of the DrawerLayout around the clicked view, or closes it when open. */
      @Override
      public void onClick(View view) {
         // Unlike appcompat, this ignores the toggle and the drawer lock mode. It uses the first
         // DrawerLayout above the view, and it closes every drawer rather than only the start one.
         ViewParent parent = view.getParent();
         while (parent != null && !(parent instanceof DrawerLayout)) {
            parent = parent.getParent();
         }
         if (parent == null) {
            return;
         }
         DrawerLayout drawerLayout = (DrawerLayout) parent;
         View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
         if (drawer == null) {
            return;
         }
         if (DrawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawers(false);
         } else {
            drawerLayout.open();
         }
      }
   }
}
