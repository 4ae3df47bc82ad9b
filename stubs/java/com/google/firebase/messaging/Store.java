// Stand-in for com.google.firebase.messaging.Store: keeps this machine's messaging token in private preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class Store {
   private final SharedPreferences prefs;

   public Store(Context context) {
      prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
   }

   public String getToken() {
      // One fixed key holds the token; the library's Store keys tokens by sender and scope.
      return prefs.getString("token", null);
   }

   public void saveToken(String token) {
      prefs.edit().putString("token", token).commit();
   }
}
