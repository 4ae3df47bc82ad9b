// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated name a_2): the concrete FragmentTransaction; i = replace, h = remove, d(boolean) = commitInternal(allowStateLoss).
package androidx.fragment.app;

public class a_2 extends FragmentTransaction {
   public a_2(s0_2 manager) {
      super(manager);
   }

   public a_2 i(int containerViewId, a0_2 fragment, String tag) {
      replace(containerViewId, fragment, tag);
      return this;
   }

   public a_2 h(a0_2 fragment) {
      remove(fragment);
      return this;
   }

   public int d(boolean allowStateLoss) {
      return commitInternal(allowStateLoss);
   }
}
