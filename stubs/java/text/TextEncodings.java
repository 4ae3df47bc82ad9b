// Stand-in for Kotlin's kotlin.text.Charsets (renamed text.TextEncodings, UTF_8 named DEFAULT): holds the real Charsets.UTF_8.
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextEncodings {
   public static final Charset DEFAULT = Charsets.UTF_8;

   private TextEncodings() {
   }
}
