// Stand-in for androidx.lifecycle.ViewModelProvider: returns the store's view model for a class, making it with the factory the first time; with its Factory (create) and NewInstanceFactory (makes a view model through its no-argument constructor).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelProvider {
   private final ViewModelStore store;
   private final Factory factory;

   /** The creation extras are accepted as the real provider does; the factories used here take none. */
   public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras extras) {
      this.store = store;
      this.factory = factory;
   }

   public ViewModel get(Class cls) {
      String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + cls.getCanonicalName();
      ViewModel existing = store.get(key);
      if (cls.isInstance(existing)) {
         return existing;
      }
      ViewModel created = factory.create(cls);
      store.put(key, created);
      return created;
   }

   public interface Factory {
      ViewModel create(Class cls);
   }

   public static class NewInstanceFactory implements Factory {
      @Override
      public ViewModel create(Class cls) {
         try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (ViewModel) constructor.newInstance();
         } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
         }
      }
   }
}
