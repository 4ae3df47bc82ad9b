// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (renamed checks.NullChecks): hands on to the real one.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
   private NullChecks() {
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

   // throwUninitializedPropertyAccessException
   public static void throwUninitialized(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }
}
