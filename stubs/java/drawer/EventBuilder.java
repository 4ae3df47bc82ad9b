// Stand-in for appcompat ActionBarDrawerToggle.ToolbarCompatDelegate, the toolbar half of the R8-merged drawer.EventBuilder: puts the indicator on a Toolbar.
package drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public class EventBuilder implements DrawerDelegate {
   private final Toolbar toolbar;
   private final Drawable defaultUpIndicator;

   public EventBuilder(Toolbar toolbar) {
      this.toolbar = toolbar;
      this.defaultUpIndicator = toolbar.getNavigationIcon();
   }

   @Override
   public Context getThemedContext() {
      return toolbar.getContext();
   }

   @Override
   public Drawable onAttached() {
      return defaultUpIndicator;
   }

   @Override
   public boolean isNavigationVisible() {
      return true;
   }

   @Override
   public void setUpIndicator(Drawable upDrawable, int contentDescRes) {
      toolbar.setNavigationIcon(upDrawable);
      if (contentDescRes == 0) {
         toolbar.setNavigationContentDescription(null);
      } else {
         toolbar.setNavigationContentDescription(contentDescRes);
      }
   }
}
