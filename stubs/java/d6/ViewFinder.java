// Stand-in for the R8-merged d6 class under its renamed name (d6.ViewFinder): AndroidX ViewBindings.findChildViewById plus reading a raw text resource.
package d6;

import android.content.Context;

import androidx.viewbinding.ViewBindings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class ViewFinder extends ViewBindings {
   /** The whole raw resource read as UTF-8 text. */
   public static String readRawText(Context context, int rawResId) {
      try (InputStream in = context.getResources().openRawResource(rawResId)) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         int n;
         while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
         }
         return out.toString(StandardCharsets.UTF_8);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
