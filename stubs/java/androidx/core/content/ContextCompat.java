// Stand-in for androidx.core.content.ContextCompat: its lock (sLock), getDrawable and startActivity.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class ContextCompat {
   /**
    * Public here, whereas ContextCompat keeps sLock private.
    */
   public static final Object sLock = new Object();

   protected ContextCompat() {
   }

   public static Drawable getDrawable(Context context, int id) {
      return context.getDrawable(id);
   }

   public static void startActivity(Context context, Intent intent, Bundle options) {
      context.startActivity(intent, options);
   }
}
