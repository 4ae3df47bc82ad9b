// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (renamed app.common.ColorResources): hands on to the real one.
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class ColorResources {
   private ColorResources() {
   }

   public static void checkNotNull(Object value) {
      Intrinsics.checkNotNull(value);
   }

   // checkNotNullParameter
   public static void checkParameter(Object value, String paramName) {
      Intrinsics.checkNotNullParameter(value, paramName);
   }

   // checkNotNullExpressionValue
   public static void checkValue(Object value, String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }
}
