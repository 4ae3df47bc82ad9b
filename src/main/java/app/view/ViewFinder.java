/*
 * Two static helpers: a typed child-view lookup that delegates to ViewBindings, and a reader that
 * loads a whole raw resource into a UTF-8 string.
 */
package app.view;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * What the view bindings and text screens use: a view below a root by id, and a raw resource as
 * text.
 */
public final class ViewFinder {
   private ViewFinder() {
   }

   /**
    * Returns null when no view with the id lies under rootView. The cast to T is unchecked, so a
    * wrong type only fails where the caller uses the result.
    */
   public static <T extends View> T findChildViewById(View rootView, int id) {
      return ViewBindings.findChildViewById(rootView, id);
   }

   // The whole raw resource, read as UTF-8 text.
   public static String readRawText(Context context, int rawResId) {
      try (InputStream in = context.getResources().openRawResource(rawResId)) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         int bytesRead;
         // Stops at end of stream (-1). read blocks until at least one byte is available, so it
         // does not return 0 for this 8192-byte buffer.
         while ((bytesRead = in.read(buffer)) > 0) {
            out.write(buffer, 0, bytesRead);
         }
         // The bytes are decoded only after the whole resource is read, so multi-byte characters
         // split across two reads stay intact.
         return out.toString(StandardCharsets.UTF_8);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
