package i4;

import android.content.Context;

import app.printer.RequestQueueHolder;

/**
 * RequestQueueHolder's companion (R8 merged it under this name): hands out the one RequestQueueHolder.
 */
public final class AuthServiceCompanion {
   public AuthServiceCompanion(int kind, int unused) {
   }

   public final RequestQueueHolder getInstance(Context context) {
      RequestQueueHolder service = RequestQueueHolder.instance;
      if (service == null) {
         synchronized (this) {
            service = RequestQueueHolder.instance;
            if (service == null) {
               service = new RequestQueueHolder(context.getApplicationContext());
               RequestQueueHolder.instance = service;
            }
         }
      }
      return service;
   }
}
