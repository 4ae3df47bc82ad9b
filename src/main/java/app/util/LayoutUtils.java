/*
 * Captures a laid-out view as a PNG in the app's cache and opens a share chooser for it through a
 * FileProvider URI. GlobalLayoutListener calls it once the view has a size.
 */
package app.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares what a view shows as a PNG image.
 */
public final class LayoutUtils {
   public static int logLevel;
   public static int shareMode;

   private LayoutUtils() {
   }

   // Draws the laid-out view into an image in the cache and offers it to the share sheet.
   public static void share(ViewGroup view, FragmentActivity activity) {
      // createBitmap throws IllegalArgumentException for a width or height of 0, so the view must
      // already be laid out.
      Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      view.draw(new Canvas(bitmap));
      File dir = new File(activity.getCacheDir(), "share");
      dir.mkdirs();
      // The name is fixed, so each share overwrites the previous image.
      File file = new File(dir, "port_share.png");
      try (FileOutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      } catch (IOException e) {
         // A failed write surfaces as an unchecked exception, so the chooser is never started
         // after a failed write.
         throw new java.io.UncheckedIOException(e);
      }
      // The authority must match a FileProvider declared as the package name plus ".fileprovider",
      // and that provider's paths must cover the cache's share folder.
      Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("image/png");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      // Lets the receiving app read the URI without holding a storage permission of its own.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivity(Intent.createChooser(intent, null));
   }
}
