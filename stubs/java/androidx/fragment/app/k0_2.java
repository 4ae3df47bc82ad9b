// Stand-in for appcompat AlertDialog.Builder (obfuscated name androidx.fragment.app.k0_2; i = setCancelable, j = setMessage, l = setPositiveButton, k(int, listener) = setNegativeButton, a = create, field k = the AlertParams): builds an android.app.AlertDialog.
package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import app.dialog.DialogParams;
import app.dialog.MessageDialog;

public class k0_2 {
   public final d.h_2 k;

   public k0_2(Context context) {
      k = new DialogParams(context);
   }

   public k0_2 i(boolean cancelable) {
      k.cancelable = cancelable;
      return this;
   }

   public k0_2 j(int messageId) {
      k.message = k.context.getText(messageId);
      return this;
   }

   public k0_2 l(int textId, DialogInterface.OnClickListener listener) {
      k.positiveText = k.context.getText(textId);
      k.positiveListener = listener;
      return this;
   }

   public k0_2 k(int textId, DialogInterface.OnClickListener listener) {
      k.negativeText = k.context.getText(textId);
      k.negativeListener = listener;
      return this;
   }

   public MessageDialog a() {
      AlertDialog.Builder builder = new AlertDialog.Builder(k.context);
      if (k.title != null) {
         builder.setTitle(k.title);
      }
      if (k.message != null) {
         builder.setMessage(k.message);
      }
      if (k.m != null) {
         builder.setItems(k.m, k.o);
      }
      if (k.positiveText != null) {
         builder.setPositiveButton(k.positiveText, k.positiveListener);
      }
      if (k.negativeText != null) {
         builder.setNegativeButton(k.negativeText, k.negativeListener);
      }
      builder.setCancelable(k.cancelable);
      return new MessageDialog(builder.create());
   }
}
