// Stand-in for androidx.core.content.res.ResourcesCompat (getColor, getDrawable with a theme); corecompat.ResourceColorCompat is the same class under another name.
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourcesCompat {
   protected ResourcesCompat() {
   }

   public static int getColor(Resources res, int id, Resources.Theme theme) {
      return res.getColor(id, theme);
   }

   public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
      return res.getDrawable(id, theme);
   }
}
