// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (as called: getInstance, setAnalyticsCollectionEnabled, and the measurement client that logEvent goes through): events are only logged on this machine.
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
   private static FirebaseAnalytics instance;

   /**
    * The library's logEvent is a method of FirebaseAnalytics itself; here events go through this
    * public client.
    */
   public final MeasurementClient measurementClient = new MeasurementClient();

   private FirebaseAnalytics() {
   }

   public static synchronized FirebaseAnalytics getInstance(Context context) {
      if (instance == null) {
         instance = new FirebaseAnalytics();
      }
      return instance;
   }

   public void setAnalyticsCollectionEnabled(boolean enabled) {
      measurementClient.setCollectionEnabled(enabled);
   }
}
