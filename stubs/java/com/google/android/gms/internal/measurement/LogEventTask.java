// Stand-in for Firebase Analytics' internal log-event task: logs the event with android.util.Log when its client collects.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class LogEventTask implements Runnable {
   private final MeasurementClient client;
   private final String origin;
   private final String name;
   private final Bundle params;

   public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
      this.client = client;
      this.origin = origin == null ? "app" : origin;
      this.name = name;
      this.params = params;
   }

   @Override
   public void run() {
      if (client.collectionEnabled) {
         Log.i("FA", "Logging event: origin=" + origin + ",name=" + name + ",params=" + params);
      }
   }
}
