// Stand-in for AndroidX ViewBindings under its obfuscated name (d6.d_2; l = findChildViewById).
package d6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class d_2 {
   public static View l(View rootView, int id) {
      return ViewBindings.findChildViewById(rootView, id);
   }
}
