// Stand-in for com.google.android.gms.common.GoogleApiAvailability: Play services count as available (0 = SUCCESS).
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
   public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

   public static final GoogleApiAvailability instance = new GoogleApiAvailability();

   private GoogleApiAvailability() {
   }

   public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
      // The context and minApkVersion arguments are ignored.
      return 0;
   }
}
