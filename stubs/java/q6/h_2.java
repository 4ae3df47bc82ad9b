// Stand-in for Kotlin's kotlin.text.StringsKt (obfuscated name q6.h_2): hands on to the real one; w is the name of both equals and contains, told apart by argument types as in the obfuscated build.
package q6;

import kotlin.text.StringsKt;

public final class h_2 {
   private h_2() {
   }

   // equals(String?, String?, ignoreCase)
   public static boolean w(String first, String second, boolean ignoreCase) {
      return StringsKt.equals(first, second, ignoreCase);
   }

   // contains(CharSequence, CharSequence, ignoreCase)
   public static boolean w(CharSequence text, CharSequence other, boolean ignoreCase) {
      return StringsKt.contains(text, other, ignoreCase);
   }
}
