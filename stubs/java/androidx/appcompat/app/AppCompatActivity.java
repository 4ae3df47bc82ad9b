// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose support action bar is the framework action bar made from a Toolbar (the appcompat Toolbar stand-in extends android.widget.Toolbar; the theme must have no action bar).
package androidx.appcompat.app;

import android.app.ActionBar;
import android.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
   /**
    * Takes and returns framework types via setActionBar; appcompat takes its own Toolbar and
    * returns its own ActionBar.
    */
   public void setSupportActionBar(Toolbar toolbar) {
      setActionBar(toolbar);
   }

   public ActionBar getSupportActionBar() {
      return getActionBar();
   }
}
