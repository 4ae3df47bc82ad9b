// Stand-in for appcompat AlertDialog: the android.app.AlertDialog its Builder made (the Builder collects into its AlertParams P).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
   public final android.app.AlertDialog dialog;

   public AlertDialog(android.app.AlertDialog dialog) {
      this.dialog = dialog;
   }

   public void show() {
      dialog.show();
   }

   public static class Builder {
      public final AlertController.AlertParams P;

      public Builder(Context context) {
         P = new AlertController.AlertParams(context);
      }

      public Builder setCancelable(boolean cancelable) {
         P.mCancelable = cancelable;
         return this;
      }

      public Builder setMessage(int messageId) {
         P.mMessage = P.mContext.getText(messageId);
         return this;
      }

      public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
         P.mPositiveButtonText = P.mContext.getText(textId);
         P.mPositiveButtonListener = listener;
         return this;
      }

      public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
         P.mNegativeButtonText = P.mContext.getText(textId);
         P.mNegativeButtonListener = listener;
         return this;
      }

      public AlertDialog create() {
         android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(P.mContext);
         if (P.mTitle != null) {
            builder.setTitle(P.mTitle);
         }
         if (P.mMessage != null) {
            builder.setMessage(P.mMessage);
         }
         if (P.mItems != null) {
            builder.setItems(P.mItems, P.mOnClickListener);
         }
         if (P.mPositiveButtonText != null) {
            builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
         }
         if (P.mNegativeButtonText != null) {
            builder.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
         }
         builder.setCancelable(P.mCancelable);
         // Builds a framework android.app.AlertDialog, whereas appcompat's AlertDialog is an
         // AppCompatDialog and no android.app.AlertDialog.
         return new AlertDialog(builder.create());
      }
   }
}
