// Stand-in for Kotlin's kotlin.text.StringsKt (renamed kttext.StringUtils): hands on to the real one.
package kttext;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
   private StringUtils() {
   }

   // equals(String?, String?, ignoreCase)
   public static boolean isSameName(String first, String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }

   // split(vararg delimiters) with ignoreCase false and no limit
   public static List split(CharSequence text, String[] delimiters) {
      return StringsKt.split(text, delimiters, false, 0);
   }

   // startsWith(prefix) with ignoreCase false
   public static boolean startsWith(String text, String prefix) {
      return StringsKt.startsWith(text, prefix, false);
   }
}
