// Stand-in for androidx.core.app.BundleCompat.putBinder under the name bundles.BinderBundles.
package bundles;

import android.os.Bundle;
import android.os.IBinder;

public final class BinderBundles {
   private BinderBundles() {
   }

   public static void putBinder(Bundle bundle, String key, IBinder binder) {
      bundle.putBinder(key, binder);
   }
}
