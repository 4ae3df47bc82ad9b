// Stand-in for androidx.core.content.res.ResourcesCompat (getColor, getDrawable with a theme, and its per-thread TypedValue cache sTempTypedValue).
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class ResourcesCompat {
   public static final ThreadLocal<TypedValue> sTempTypedValue = new ThreadLocal<>();

   protected ResourcesCompat() {
   }

   public static int getColor(Resources res, int id, Resources.Theme theme) {
      return res.getColor(id, theme);
   }

   public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
      return res.getDrawable(id, theme);
   }
}
