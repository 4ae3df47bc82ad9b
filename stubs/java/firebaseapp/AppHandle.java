// Stand-in for com.google.firebase.FirebaseApp under the name firebaseapp.AppHandle (getDefault = getInstance): the default app, bound to the running Application.
package firebaseapp;

import android.app.ActivityThread;
import android.content.Context;

public final class AppHandle {
   private static AppHandle defaultApp;

   public final Context applicationContext;

   private AppHandle(Context applicationContext) {
      this.applicationContext = applicationContext;
   }

   public static synchronized AppHandle getDefault() {
      if (defaultApp == null) {
         Context application = ActivityThread.currentApplication();
         if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized: no running Application");
         }
         defaultApp = new AppHandle(application);
      }
      return defaultApp;
   }
}
