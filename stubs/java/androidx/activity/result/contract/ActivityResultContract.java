// Stand-in for androidx.activity.result.contract.ActivityResultContract (kind 0 = ActivityResultContracts.RequestPermission): turns a permission into a request and the grant results into a Boolean.
package androidx.activity.result.contract;

public class ActivityResultContract {
   public final int kind;

   public ActivityResultContract(int kind) {
      if (kind != 0) {
         throw new IllegalArgumentException("Only kind 0 (RequestPermission) is used: " + kind);
      }
      this.kind = kind;
   }

   public String[] permissionsFor(Object input) {
      return new String[] {(String) input};
   }

   public Object parseResult(int[] grantResults) {
      return grantResults != null && grantResults.length > 0
            && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
   }
}
