// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory (obfuscated name androidx.lifecycle.w0_2): makes a view model through its no-argument constructor.
package androidx.lifecycle;

public class w0_2 implements v0_2 {
   @Override
   public s0_2 a(Class cls) {
      try {
         java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
         constructor.setAccessible(true);
         return (s0_2) constructor.newInstance();
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException("Cannot create an instance of " + cls, e);
      }
   }
}
