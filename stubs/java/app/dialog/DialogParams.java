// Stand-in for appcompat AlertController.AlertParams under the app's name app.dialog.DialogParams (fields title, context): an alias of d.h_2.
package app.dialog;

import android.content.Context;

public class DialogParams extends d.h_2 {
   public DialogParams(Context context) {
      super(context);
   }
}
