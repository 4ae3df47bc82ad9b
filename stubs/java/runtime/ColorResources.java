// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (renamed runtime.ColorResources): hands on to the real one.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class ColorResources {
   private ColorResources() {
   }

   public static void checkNotNull(Object value) {
      Intrinsics.checkNotNull(value);
   }

   public static void checkNotNullExpressionValue(Object value, String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void checkNotNullParameter(Object value, String paramName) {
      Intrinsics.checkNotNullParameter(value, paramName);
   }
}
