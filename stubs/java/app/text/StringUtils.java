// Stand-in for Kotlin's kotlin.text.StringsKt (renamed app.text.StringUtils): hands on to the real one.
package app.text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
   private StringUtils() {
   }

   // split(vararg delimiters: Char) with ignoreCase false and no limit
   public static List split(CharSequence text, char[] delimiters) {
      return StringsKt.split(text, delimiters, false, 0);
   }

   // split(vararg delimiters: String) with ignoreCase false and no limit
   public static List split(CharSequence text, String[] delimiters) {
      return StringsKt.split(text, delimiters, false, 0);
   }

   // equals(String?, String?, ignoreCase)
   public static boolean equals(String first, String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }

   // equals(String?, String?, ignoreCase)
   public static boolean equalsText(String first, String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }

   // equals(String?, String?, ignoreCase)
   public static boolean matches(String first, String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }
}
