// Stand-in for Kotlin's kotlin.text.Charsets (renamed kttext.CharsetHolder, UTF_8 named charset): holds the real Charsets.UTF_8.
package kttext;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetHolder {
   public static final Charset charset = Charsets.UTF_8;

   private CharsetHolder() {
   }
}
