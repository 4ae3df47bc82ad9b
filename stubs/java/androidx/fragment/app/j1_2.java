// Stand-in for fragment-ktx's activityViewModels producer lambdas (obfuscated R8 group androidx.fragment.app.j1_2): kind 1 gives the activity's ViewModelStore, kind 2 its default ViewModelProvider.Factory.
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

public final class j1_2 implements Function0<Object> {
   public final int kind;
   public final a0_2 fragment;

   public j1_2(int kind, a0_2 fragment) {
      if (kind != 1 && kind != 2) {
         throw new IllegalArgumentException("Unknown producer kind " + kind);
      }
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      d0_2 activity = fragment.requireActivity();
      return kind == 1 ? activity.j() : activity.getDefaultViewModelProviderFactory();
   }
}
