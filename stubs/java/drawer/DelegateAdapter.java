// Stand-in for appcompat AppCompatDelegateImpl.ActionBarDrawableToggleImpl (drawer.DelegateAdapter): drives the activity's framework action bar.
package drawer;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class DelegateAdapter implements DrawerDelegate {
   private final DelegateImpl impl;

   /** kind is the merged-class id (3 = this toggle delegate). */
   public DelegateAdapter(DelegateImpl impl, int kind) {
      this.impl = impl;
   }

   @Override
   public Context getThemedContext() {
      ActionBar actionBar = impl.activity.getActionBar();
      return actionBar != null ? actionBar.getThemedContext() : impl.activity;
   }

   @Override
   public Drawable onAttached() {
      TypedArray a = getThemedContext().obtainStyledAttributes(new int[] { android.R.attr.homeAsUpIndicator });
      Drawable result = a.getDrawable(0);
      a.recycle();
      return result;
   }

   @Override
   public boolean isNavigationVisible() {
      ActionBar actionBar = impl.activity.getActionBar();
      return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
   }

   @Override
   public void setUpIndicator(Drawable upDrawable, int contentDescRes) {
      ActionBar actionBar = impl.activity.getActionBar();
      if (actionBar != null) {
         actionBar.setHomeAsUpIndicator(upDrawable);
         actionBar.setHomeActionContentDescription(contentDescRes);
      }
   }
}
