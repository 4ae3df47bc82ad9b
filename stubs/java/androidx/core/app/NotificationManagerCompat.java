// Stand-in for androidx.core.app.NotificationManagerCompat: mNotificationManager is the system NotificationManager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
   /**
    * Public here, whereas NotificationManagerCompat keeps this field private.
    */
   public final NotificationManager mNotificationManager;

   public NotificationManagerCompat(Context context) {
      mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
   }
}
