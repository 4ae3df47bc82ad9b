// Stand-in for AndroidX ViewBindings: finds a view by id among the direct children of a root (the helper that generated view bindings use).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
   /** The first direct child subtree of rootView holding a view with the given id, or null. */
   public static <T extends View> T findChildViewById(View rootView, int id) {
      if (!(rootView instanceof ViewGroup)) {
         return null;
      }
      ViewGroup group = (ViewGroup) rootView;
      for (int i = 0; i < group.getChildCount(); i++) {
         T view = group.getChildAt(i).findViewById(id);
         if (view != null) {
            return view;
         }
      }
      return null;
   }
}
