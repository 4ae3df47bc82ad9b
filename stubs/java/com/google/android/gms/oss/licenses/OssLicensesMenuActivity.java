// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity: an Activity showing its title.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
   private static final String TITLE = "Open source licenses";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setTitle(TITLE);
      // No license list is shown, unlike the library's menu.
      TextView text = new TextView(this);
      text.setText(TITLE);
      setContentView(text);
   }
}
