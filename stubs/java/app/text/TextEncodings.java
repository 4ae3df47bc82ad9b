// Stand-in for Kotlin's kotlin.text.Charsets (renamed app.text.TextEncodings, UTF_8 named DEFAULT_CHARSET): holds the real Charsets.UTF_8.
package app.text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextEncodings {
   public static final Charset DEFAULT_CHARSET = Charsets.UTF_8;

   private TextEncodings() {
   }
}
