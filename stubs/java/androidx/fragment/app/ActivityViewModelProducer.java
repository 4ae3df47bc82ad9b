// Stand-in for fragment-ktx's activityViewModels producer lambdas (merged into one class): kind 1 gives the activity's ViewModelStore, kind 2 its default ViewModelProvider.Factory.
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProducer implements Function0<Object> {
   public final int kind;
   public final Fragment fragment;

   public ActivityViewModelProducer(int kind, Fragment fragment) {
      if (kind != 1 && kind != 2) {
         throw new IllegalArgumentException("Unknown producer kind " + kind);
      }
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      FragmentActivity activity = fragment.requireActivity();
      return kind == 1 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
   }
}
