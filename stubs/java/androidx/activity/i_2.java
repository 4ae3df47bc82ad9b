// Stand-in for R8's API-33 outline (obfuscated name androidx.activity.i_2): PackageManager.PackageInfoFlags.of(GET_META_DATA).
package androidx.activity;

import android.content.pm.PackageManager;

public final class i_2 {
   private i_2() {
   }

   public static PackageManager.PackageInfoFlags i() {
      return PackageManager.PackageInfoFlags.of(128L);
   }
}
