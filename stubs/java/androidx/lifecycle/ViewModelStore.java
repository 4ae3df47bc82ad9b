// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one owner, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
   private final HashMap<String, ViewModel> map = new HashMap<>();

   public ViewModel get(String key) {
      return map.get(key);
   }

   public void put(String key, ViewModel viewModel) {
      map.put(key, viewModel);
   }

   public void clear() {
      for (ViewModel viewModel : map.values()) viewModel.onCleared();
      map.clear();
   }
}
