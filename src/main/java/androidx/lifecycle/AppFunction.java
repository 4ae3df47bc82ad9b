/*
 * Acts as both a no-argument and a one-argument function. invoke() branches on kind: kind 1
 * returns the owner's view-model store, and any other kind builds a request queue with the owner
 * as a Context. invoke(error) ignores kind and its argument, re-enables the agreement fragment's
 * buttons and returns Unit. An owner of the wrong type throws ClassCastException at the call.
 */
package androidx.lifecycle;

import android.content.Context;

import app.compat.AppCompatUtils;
import app.ui3.PortAgreementFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * R8 merged the app's small lambdas under this name; kind picks the one.
 */
public final class AppFunction implements Function0, Function1 {
   public final int kind;
   public final Object owner;

   public AppFunction(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 1:
            // the activity's view-model store
            return ((ViewModelStoreOwner) this.owner).getViewModelStore();
         default:
            // 2: the app's Volley request queue
            return AppCompatUtils.createRequestQueue((Context) this.owner);
      }
   }

   @Override
   public final Object invoke(Object error) {
      // 3: the agreement could not be sent; the agreement screen takes input again.
      ((PortAgreementFragment) this.owner).setButtonsEnabled(true);
      return kotlin.Unit.INSTANCE;
   }
}
