package app.context;

import android.content.Context;

import androidx.fragment.app.k0_2;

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
      k0_2 builder = new k0_2(context);
      builder.j(R.string.request_failed);
      builder.l(R.string.str_ok, null);
      builder.a().show();
   }
}
