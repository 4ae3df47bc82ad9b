// Stand-in for androidx.lifecycle.ViewModelProvider (obfuscated name d.f_2; m = get): returns the store's view model for a class, making it with the factory the first time.
package d;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0_2;

public class f_2 {
   private final y0_2 store;
   private final v0_2 factory;

   /** The creation extras are accepted as the real provider does; the factories used here take none. */
   public f_2(y0_2 store, v0_2 factory, y0.b_2 extras) {
      this.store = store;
      this.factory = factory;
   }

   public s0_2 m(Class cls) {
      String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + cls.getCanonicalName();
      s0_2 existing = store.get(key);
      if (cls.isInstance(existing)) {
         return existing;
      }
      s0_2 created = factory.a(cls);
      store.put(key, created);
      return created;
   }
}
