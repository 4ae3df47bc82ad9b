// Stand-in for Kotlin's kotlin.text.StringsKt (renamed text.StringUtils): hands on to the real one.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
   private StringUtils() {
   }

   // equals(String?, String?, ignoreCase)
   public static boolean textEquals(String first, String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }
}
