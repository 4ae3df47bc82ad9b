// Stand-in for Kotlin's kotlin.text.StringsKt (renamed strings.StringExtensions): hands on to the real one.
package strings;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringExtensions {
   private StringExtensions() {
   }

   // split(vararg delimiters: String) with ignoreCase false and no limit
   public static List split(CharSequence text, String[] delimiters) {
      return StringsKt.split(text, delimiters, false, 0);
   }
}
