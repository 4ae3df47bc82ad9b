// Stand-in for com.google.firebase.messaging.Store under the name messagingstore.MessagingStore: keeps this machine's messaging token in private preferences.
package messagingstore;

import android.content.Context;
import android.content.SharedPreferences;

public final class MessagingStore {
   private final SharedPreferences prefs;

   public MessagingStore(Context context) {
      prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
   }

   public String getToken() {
      return prefs.getString("token", null);
   }

   public void saveToken(String token) {
      prefs.edit().putString("token", token).commit();
   }
}
