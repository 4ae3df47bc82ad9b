/*
 * Static helpers with a private constructor. get returns whatever PortApplication.instance holds
 * when it is called. showMessage builds and shows a dialog with one button on the Context it is
 * given.
 */
package app.context;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.epson.port.PortApplication;
import com.epson.port.R;

/**
 * Gives code without a Context the application, and tells the user when a request failed.
 */
public final class AppContext {
   private AppContext() {
   }

   public static PortApplication get() {
      return PortApplication.instance;
   }

   // A request failed: a dialog says so, and OK closes it.
   public static void showMessage(Context context) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setMessage(R.string.request_failed);
      builder.setPositiveButton(R.string.str_ok, null);
      builder.create().show();
   }
}
