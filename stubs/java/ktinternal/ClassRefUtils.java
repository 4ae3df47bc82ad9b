// Stand-in for Kotlin's kotlin.jvm.internal.Reflection (renamed ktinternal.ClassRefUtils): hands on to the real one.
package ktinternal;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefUtils {
   private ClassRefUtils() {
   }

   // getOrCreateKotlinClass
   public static KClass getKotlinClass(Class javaClass) {
      return Reflection.getOrCreateKotlinClass(javaClass);
   }
}
