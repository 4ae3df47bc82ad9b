// Stand-in for androidx.core.app.BundleCompat.putBinder.
package androidx.core.app;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleCompat {
   private BundleCompat() {
   }

   public static void putBinder(Bundle bundle, String key, IBinder binder) {
      bundle.putBinder(key, binder);
   }
}
