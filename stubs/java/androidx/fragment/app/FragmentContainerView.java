// Stand-in for androidx.fragment.app.FragmentContainerView: the FrameLayout a FragmentManager puts fragment views into (found by its id).
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Accepts any child; the library rejects non-fragment views.
 */
public class FragmentContainerView extends FrameLayout {
   public FragmentContainerView(Context context) {
      super(context);
   }

   public FragmentContainerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
