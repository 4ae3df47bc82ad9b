// Stand-in for appcompat AppCompatDelegateImpl: here only the activity whose framework action bar the toggle drives, and its ActionBarDrawableToggleImpl, which drives that action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class AppCompatDelegateImpl {
   final Activity activity;

   public AppCompatDelegateImpl(Activity activity) {
      this.activity = activity;
   }

   public static class ActionBarDrawableToggleImpl implements ActionBarDrawerToggle.Delegate {
      private final AppCompatDelegateImpl impl;

      /** kind is the merged-class id (3 = this toggle delegate). */
      public ActionBarDrawableToggleImpl(AppCompatDelegateImpl impl, int kind) {
         this.impl = impl;
      }

      @Override
      public Context getActionBarThemedContext() {
         // Reads the framework action bar, whereas appcompat's toggle delegate reads the
         // activity's support action bar.
         ActionBar actionBar = impl.activity.getActionBar();
         return actionBar != null ? actionBar.getThemedContext() : impl.activity;
      }

      @Override
      public Drawable getThemeUpIndicator() {
         // Looks up the platform homeAsUpIndicator attribute, whereas appcompat looks up its own
         // homeAsUpIndicator attribute.
         TypedArray a = getActionBarThemedContext().obtainStyledAttributes(new int[] { android.R.attr.homeAsUpIndicator });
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
      public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
         ActionBar actionBar = impl.activity.getActionBar();
         if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            actionBar.setHomeActionContentDescription(contentDescRes);
         }
      }
   }
}
