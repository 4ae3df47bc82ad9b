package app.context;

import com.epson.port.PortApplication;

/**
 * Gives code without a Context the application.
 */
public final class AppContext {
   private AppContext() {
   }

   public static PortApplication get() {
      return PortApplication.instance;
   }
}
