// Stand-in for appcompat AlertDialog under the app's name app.dialog.MessageDialog: the android.app.AlertDialog a builder made.
package app.dialog;

import android.app.AlertDialog;

public class MessageDialog {
   public final AlertDialog dialog;

   public MessageDialog(AlertDialog dialog) {
      this.dialog = dialog;
   }

   public void show() {
      dialog.show();
   }
}
