// View binding of layout/navigation_bar.xml, as the view-binding generator writes it.
package app.port.core.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class NavigationBarBinding {
   private final Toolbar rootView;

   private NavigationBarBinding(Toolbar rootView) {
      this.rootView = rootView;
   }

   public Toolbar getRoot() {
      return rootView;
   }

   /**
    * Binds the view itself rather than searching its children. A null view throws
    * NullPointerException and a non-Toolbar view throws ClassCastException, so the included
    * layout's root must be a Toolbar.
    */
   public static NavigationBarBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new NavigationBarBinding((Toolbar) rootView);
   }
}
