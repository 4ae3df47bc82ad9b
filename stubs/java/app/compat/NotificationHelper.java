// Stand-in for androidx.core.app.NotificationManagerCompat under the app's name app.compat.NotificationHelper: notificationManager is the system NotificationManager.
package app.compat;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {
   public final NotificationManager notificationManager;

   public NotificationHelper(Context context) {
      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
   }
}
