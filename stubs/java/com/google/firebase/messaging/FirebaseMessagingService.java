// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a Service that hands a started intent to onNewToken (action NEW_TOKEN, extra "token") or, for a push message (action MESSAGING_EVENT or c2dm RECEIVE, message keys as extras), to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
   public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
   public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
   public static final String EXTRA_TOKEN = "token";

   public void onMessageReceived(RemoteMessage message) {
   }

   public void onNewToken(String token) {
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // Both handlers run on the main thread here, while the library calls onMessageReceived and
      // onNewToken on a background thread.
      if (intent != null) {
         if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
         } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
         }
      }
      stopSelf(startId);
      return START_NOT_STICKY;
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
