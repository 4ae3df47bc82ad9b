// Stand-in for Kotlin's kotlin.collections.ArraysKt (obfuscated name c6.b_2): hands on to the real one.
package c6;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class b_2 {
   private b_2() {
   }

   // sortWith: sorts the array in place
   public static void T(Object[] array, Comparator comparator) {
      ArraysKt.sortWith(array, comparator);
   }

   // sortedWith
   public static List U(Object[] array, Comparator comparator) {
      return ArraysKt.sortedWith(array, comparator);
   }

   // asList
   public static List V(Object[] array) {
      return ArraysKt.asList(array);
   }
}
