// Stand-in for firebase-messaging's getToken runnable (kind 13 of a merged group of runnables): fetches the token on the messaging executor and completes the source with it.
package com.google.firebase.messaging;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
   private final FirebaseMessaging messaging;
   private final TaskCompletionSource source;

   public TaskRunnable(FirebaseMessaging messaging, int kind, TaskCompletionSource source) {
      if (kind != 13) {
         throw new IllegalArgumentException("Only kind 13 (getToken) is used: " + kind);
      }
      this.messaging = messaging;
      this.source = source;
   }

   @Override
   public void run() {
      try {
         source.setResult(messaging.blockingGetToken());
      } catch (RuntimeException e) {
         source.setException(e);
      }
   }
}
