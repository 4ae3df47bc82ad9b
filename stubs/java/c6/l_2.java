// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (obfuscated name c6.l_2): hands on to the real one.
package c6;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
   private l_2() {
   }

   // areEqual
   public static boolean c(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   // throwUninitializedPropertyAccessException
   public static void e0(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   // checkNotNull
   public static void g(Object value) {
      Intrinsics.checkNotNull(value);
   }

   // checkNotNullExpressionValue
   public static void i(Object value, String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   // checkNotNullParameter
   public static void k(Object value, String paramName) {
      Intrinsics.checkNotNullParameter(value, paramName);
   }
}
