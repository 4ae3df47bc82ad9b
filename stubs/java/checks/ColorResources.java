// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (renamed checks.ColorResources): hands on to the real one.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ColorResources {
   private ColorResources() {
   }

   public static boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   // checkNotNullExpressionValue
   public static void checkExpression(Object value, String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void checkNotNull(Object value) {
      Intrinsics.checkNotNull(value);
   }

   // checkNotNullParameter
   public static void checkParameter(Object value, String paramName) {
      Intrinsics.checkNotNullParameter(value, paramName);
   }
}
