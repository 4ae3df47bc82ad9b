// Stand-in for com.google.firebase.FirebaseApp: the default app, bound to the running Application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public final class FirebaseApp {
   private static FirebaseApp defaultApp;

   /**
    * The library gives this through getApplicationContext() and also holds FirebaseOptions, which
    * this stub lacks.
    */
   public final Context applicationContext;

   private FirebaseApp(Context applicationContext) {
      this.applicationContext = applicationContext;
   }

   public static synchronized FirebaseApp getInstance() {
      if (defaultApp == null) {
         Context application = ActivityThread.currentApplication();
         if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized: no running Application");
         }
         defaultApp = new FirebaseApp(application);
      }
      return defaultApp;
   }
}
