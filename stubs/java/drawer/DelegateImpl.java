// Stand-in for appcompat AppCompatDelegateImpl (drawer.DelegateImpl): here only the activity whose framework action bar the toggle drives.
package drawer;

import android.app.Activity;

public class DelegateImpl {
   final Activity activity;

   public DelegateImpl(Activity activity) {
      this.activity = activity;
   }
}
