// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (as called: getInstance, a(boolean) = setAnalyticsCollectionEnabled, field a = the measurement client that logEvent goes through): events are only logged on this machine.
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
   private static FirebaseAnalytics instance;

   public final MeasurementClient a = new MeasurementClient();

   private FirebaseAnalytics() {
   }

   public static synchronized FirebaseAnalytics getInstance(Context context) {
      if (instance == null) {
         instance = new FirebaseAnalytics();
      }
      return instance;
   }

   public void a(boolean enabled) {
      a.setCollectionEnabled(enabled);
   }
}
