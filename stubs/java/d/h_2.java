// Stand-in for appcompat AlertController.AlertParams (obfuscated name d.h_2; m = mItems, o = mOnClickListener): what a dialog builder collects. app.dialog.DialogParams is the same type under the app's name.
package d;

import android.content.Context;
import android.content.DialogInterface;

public class h_2 {
   public final Context context;
   public CharSequence title;
   public CharSequence message;
   public CharSequence positiveText;
   public DialogInterface.OnClickListener positiveListener;
   public CharSequence negativeText;
   public DialogInterface.OnClickListener negativeListener;
   public boolean cancelable = true;
   /** List items. */
   public CharSequence[] m;
   /** Listener for a list item click. */
   public DialogInterface.OnClickListener o;

   public h_2(Context context) {
      this.context = context;
   }
}
