// Stand-in for com.google.android.gms.common.GoogleApiAvailability under the name playservices.AvailabilityChecker (instance, checkAvailability = isGooglePlayServicesAvailable): Play services count as available (0 = SUCCESS).
package playservices;

import android.content.Context;

public final class AvailabilityChecker {
   public static final AvailabilityChecker instance = new AvailabilityChecker();

   private AvailabilityChecker() {
   }

   public int checkAvailability(Context context, int minApkVersion) {
      return 0;
   }
}
