// Stand-in for appcompat AlertController, here only its AlertParams: what a dialog builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
   public static class AlertParams {
      public final Context mContext;
      public CharSequence mTitle;
      public CharSequence mMessage;
      public CharSequence mPositiveButtonText;
      public DialogInterface.OnClickListener mPositiveButtonListener;
      public CharSequence mNegativeButtonText;
      public DialogInterface.OnClickListener mNegativeButtonListener;
      public boolean mCancelable = true;
      /** List items. */
      public CharSequence[] mItems;
      /** Listener for a list item click. */
      public DialogInterface.OnClickListener mOnClickListener;

      public AlertParams(Context context) {
         this.mContext = context;
      }
   }
}
