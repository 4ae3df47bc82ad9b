// Stand-in for androidx.activity.result.ActivityResultLauncher (launch of a RequestPermission contract): asks the activity for the permission and hands the answer to the callback.
package androidx.activity.result;

import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultLauncher {
   private final ComponentActivity activity;
   private final int requestCode;
   private final ActivityResultContract contract;
   private final ActivityResultCallback callback;

   public ActivityResultLauncher(ComponentActivity activity, int requestCode, ActivityResultContract contract, ActivityResultCallback callback) {
      this.activity = activity;
      this.requestCode = requestCode;
      this.contract = contract;
      this.callback = callback;
   }

   /** An already granted permission is answered at once, as the real contract does. */
   public void launch(String permission) {
      if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
         callback.onActivityResult(Boolean.TRUE);
         return;
      }
      activity.requestPermissions(contract.permissionsFor(permission), requestCode);
   }

   /** Called by the activity with the system's answer for this launcher's request code. */
   public void dispatchResult(int[] grantResults) {
      callback.onActivityResult(contract.parseResult(grantResults));
   }
}
