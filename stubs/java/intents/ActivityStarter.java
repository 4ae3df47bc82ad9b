// Stand-in for androidx.core.content.ContextCompat.startActivity under the name intents.ActivityStarter.start.
package intents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityStarter {
   private ActivityStarter() {
   }

   public static void start(Context context, Intent intent, Bundle options) {
      context.startActivity(intent, options);
   }
}
