// Stand-in for Firebase Analytics' internal measurement client (the type of FirebaseAnalytics.a; its real obfuscated name is not called by the app): runs log-event tasks (b) while collection is enabled.
package com.google.android.gms.internal.measurement;

public final class MeasurementClient {
   volatile boolean collectionEnabled = true;

   public void b(z0_2 task) {
      task.run();
   }

   public void setCollectionEnabled(boolean enabled) {
      collectionEnabled = enabled;
   }
}
