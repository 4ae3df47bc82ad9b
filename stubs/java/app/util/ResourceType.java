// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (renamed app.util.ResourceType): hands on to the real one.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceType {
   private ResourceType() {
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

   public static void throwUninitializedPropertyAccessException(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }
}
