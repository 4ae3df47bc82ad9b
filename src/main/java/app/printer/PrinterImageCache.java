/*
 * Holds one Context, set once by the constructor and exposed as a public final field.
 */
package app.printer;

import android.content.Context;

/**
 * The printer images cached under the app's cache directory.
 */
public final class PrinterImageCache {
   public final Context context;

   public PrinterImageCache(Context context) {
      this.context = context;
   }
}
