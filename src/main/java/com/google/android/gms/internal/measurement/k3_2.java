package com.google.android.gms.internal.measurement;

import android.content.Context;

/**
 * R8 merged several small classes of the app under this name; each constructor is one of them.
 */
public final class k3_2 {
   public final Object k;
   public final Object l;

   // The smart-device setting: the smart-device backend's base URL and the version file's.
   public k3_2(String backendUrl, String versionUrl) {
      this.k = backendUrl;
      this.l = versionUrl;
   }

   // Volley's cache-directory supplier (kind 11), holding the application context.
   public k3_2(Context context, int kind) {
      this.k = context;
      this.l = kind;
   }
}
