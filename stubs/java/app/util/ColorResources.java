// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics merged with kotlin.io.CloseableKt and the transport runtime's Logging (renamed app.util.ColorResources): hands on to the real Kotlin classes and android.util.Log.
package app.util;

import android.util.Log;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ColorResources {
   private ColorResources() {
   }

   public static boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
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

   // kotlin.io.closeFinally: closes, adding a close failure to the pending cause
   public static void closeFinally(Closeable closeable, Throwable cause) {
      CloseableKt.closeFinally(closeable, cause);
   }

   // Logging tag of the transport runtime
   public static String getTag(String tag) {
      return "TRuntime." + tag;
   }

   // Logs a warning whose message is the format filled with the value
   public static void warn(int value, String tag, String format) {
      Log.w(getTag(tag), String.format(format, value));
   }
}
