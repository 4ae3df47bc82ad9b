// Stand-in for Firebase Analytics' internal measurement client (FirebaseAnalytics.measurementClient; its real name is not called by the app): runs log-event tasks while collection is enabled.
package com.google.android.gms.internal.measurement;

public final class MeasurementClient {
   volatile boolean collectionEnabled = true;

   public void execute(LogEventTask task) {
      task.run();
   }

   public void setCollectionEnabled(boolean enabled) {
      collectionEnabled = enabled;
   }
}
