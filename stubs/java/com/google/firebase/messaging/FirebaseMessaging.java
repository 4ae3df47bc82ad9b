// Stand-in for com.google.firebase.messaging.FirebaseMessaging (as called: the token store, getInstance(FirebaseApp), the init executor): the token is made once on this machine (a UUID), kept, and announced to the app's messaging service as a new token.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.google.firebase.FirebaseApp;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
   /** The token store; set by the first getInstance. */
   public static Store store;

   private static FirebaseMessaging instance;

   /** Background executor the token is fetched on. */
   public final Executor initExecutor;
   private final Context context;

   private FirebaseMessaging(Context context) {
      this.context = context;
      this.initExecutor = Executors.newSingleThreadExecutor(runnable -> {
         Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
         thread.setDaemon(true);
         return thread;
      });
   }

   /**
    * One instance is kept whatever app is passed; the library keeps one FirebaseMessaging per
    * FirebaseApp.
    */
   public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
      if (instance == null) {
         instance = new FirebaseMessaging(app.applicationContext);
         store = new Store(app.applicationContext);
      }
      return instance;
   }

   /** Returns the kept token, making and announcing it the first time. */
   public synchronized String blockingGetToken() {
      String token = store.getToken();
      if (token == null) {
         // A random UUID made on this machine; the library's token comes from the FCM registration
         // backend.
         token = UUID.randomUUID().toString();
         store.saveToken(token);
         announceNewToken(token);
      }
      return token;
   }

   private void announceNewToken(String token) {
      Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
      List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
      if (services == null || services.isEmpty()) {
         return;
      }
      Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN);
      intent.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name));
      intent.putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
      context.startService(intent);
   }
}
