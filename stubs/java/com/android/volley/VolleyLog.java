// Stand-in for Volley's VolleyLog: formats messages and logs them to android.util.Log under the tag "Volley".
package com.android.volley;

import android.util.Log;

import java.util.Locale;

public class VolleyLog {
   public static boolean DEBUG = Log.isLoggable("Volley", Log.VERBOSE);

   public static void v(String format, Object... args) {
      if (DEBUG) {
         Log.v("Volley", buildMessage(format, args));
      }
   }

   public static void d(String format, Object... args) {
      Log.d("Volley", buildMessage(format, args));
   }

   public static String buildMessage(String format, Object... args) {
      String message = args == null ? format : String.format(Locale.US, format, args);
      // Volley also puts the calling class and method after the thread id.
      return String.format(Locale.US, "[%d] %s", Thread.currentThread().getId(), message);
   }
}
