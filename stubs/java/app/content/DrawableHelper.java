// Stand-in for androidx.core.content.ContextCompat.getDrawable under the app's name app.content.DrawableHelper.
package app.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableHelper {
   private DrawableHelper() {
   }

   public static Drawable getDrawable(Context context, int id) {
      return context.getDrawable(id);
   }
}
