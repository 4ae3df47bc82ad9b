// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (renamed lang.ColorResources): hands on to the real one.
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class ColorResources {
   private ColorResources() {
   }

   public static boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }
}
