// Stand-in for AndroidX FragmentStateAdapter: a pager adapter whose pages are fragments made by createFragment and added, through the host fragment's child FragmentManager, to the page holders' containers.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
   private final FragmentManager fragmentManager;
   private final SparseArray<Fragment> fragments = new SparseArray<>();
   private final SparseIntArray placedIn = new SparseIntArray();

   public FragmentStateAdapter(Fragment fragment) {
      fragmentManager = fragment.getChildFragmentManager();
   }

   /** Makes the fragment shown on the page at position. */
   public abstract Fragment createFragment(int position);

   @Override
   public final FragmentViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
      return FragmentViewHolder.create(parent);
   }

   /**
    * Makes the page's fragment the first time and adds it to the holder's container; a fragment
    * that moves to another holder is taken out of the old one in the same transaction.
    */
   @Override
   public final void onBindViewHolder(FragmentViewHolder holder, int position) {
      Fragment fragment = fragments.get(position);
      if (fragment == null) {
         fragment = createFragment(position);
         fragments.put(position, fragment);
      }
      int containerId = holder.getContainer().getId();
      int current = placedIn.get(position, 0);
      if (current == containerId) {
         return;
      }
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      if (current != 0) {
         transaction.remove(fragment);
      }
      transaction.add(containerId, fragment, "f" + position);
      transaction.commit();
      placedIn.put(position, containerId);
   }
}
