// Stand-in for androidx.lifecycle.ViewModelStore (obfuscated name androidx.lifecycle.y0_2): the view models of one owner, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class y0_2 {
   private final HashMap<String, s0_2> map = new HashMap<>();

   public s0_2 get(String key) {
      return map.get(key);
   }

   public void put(String key, s0_2 viewModel) {
      map.put(key, viewModel);
   }

   public void clear() {
      for (s0_2 viewModel : map.values()) viewModel.onCleared();
      map.clear();
   }
}
