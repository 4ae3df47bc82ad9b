// Stand-in for Material AppBarLayout: a vertical LinearLayout at the top of a CoordinatorLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
   public AppBarLayout(Context context) {
      this(context, null);
   }

   public AppBarLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Only stacks children vertically; the library's AppBarLayout also reacts to scrolling
      // through its CoordinatorLayout behavior.
      setOrientation(VERTICAL);
   }
}
