// Stand-in for androidx.activity.result.contract.ActivityResultContract (obfuscated R8 group b.c_2; kind 0 = ActivityResultContracts.RequestPermission): turns a permission into a request and the grant results into a Boolean.
package b;

public class c_2 {
   public final int kind;

   public c_2(int kind) {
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
