/*
 * Returns the shared RequestQueueHolder, building it on first request with double-checked locking
 * on this companion. The volatile instance field makes the stored holder visible to other threads.
 */
package app.printer;

import android.content.Context;

/**
 * RequestQueueHolder's companion: hands out the one RequestQueueHolder.
 */
public final class RequestQueueHolderCompanion {
   /**
    * Both constructor arguments are ignored.
    */
   public RequestQueueHolderCompanion(int kind, int unused) {
   }

   public final RequestQueueHolder getInstance(Context context) {
      RequestQueueHolder holder = RequestQueueHolder.instance;
      if (holder == null) {
         synchronized (this) {
            holder = RequestQueueHolder.instance;
            if (holder == null) {
               // The holder stores the application context, not the caller's. Any context passed
               // after the first call is ignored.
               holder = new RequestQueueHolder(context.getApplicationContext());
               RequestQueueHolder.instance = holder;
            }
         }
      }
      return holder;
   }
}
