// Stand-in for Kotlin's kotlin.text.Charsets (obfuscated name q6.a_2, UTF_8 named a): holds the real Charsets.UTF_8.
package q6;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
   public static final Charset a = Charsets.UTF_8;

   private a_2() {
   }
}
