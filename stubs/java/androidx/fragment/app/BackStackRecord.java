// Stand-in for androidx.fragment.app.BackStackRecord: the concrete FragmentTransaction (the app makes one directly).
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
   public BackStackRecord(FragmentManager manager) {
      super(manager);
   }
}
