package androidx.lifecycle;

import android.content.Context;

import app.compat.AppCompatUtils;
import app.ui3.PortAgreementFragment;

/**
 * R8 merged the app's small lambdas under this name; kind picks the one.
 */
public final class n0_2 implements j6.a_2, j6.l_2 {
   public final int kind;
   public final Object owner;

   public n0_2(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object b() {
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
   public final Object c(Object error) {
      // 3: the agreement could not be sent; the agreement screen takes input again.
      ((PortAgreementFragment) this.owner).setButtonsEnabled(true);
      return kotlin.Unit.INSTANCE;
   }
}
