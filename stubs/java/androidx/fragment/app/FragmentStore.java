// Stand-in for androidx.fragment.app.FragmentStore (read by the app as FragmentManager.mFragmentStore): the manager's added fragments, and those kept for its back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentStore {
   final ArrayList<Fragment> mAdded = new ArrayList<>();
   final ArrayList<Fragment> mActive = new ArrayList<>();

   /** The added fragments in the order they were added (a copy). */
   public List<Fragment> getFragments() {
      return new ArrayList<>(mAdded);
   }
}
