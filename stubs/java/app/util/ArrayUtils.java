// Stand-in for Kotlin's kotlin.collections.ArraysKt (renamed app.util.ArrayUtils): hands on to the real one.
package app.util;

import java.util.Comparator;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
   private ArrayUtils() {
   }

   // sortWith: sorts the array in place
   public static void sortWith(Object[] array, Comparator comparator) {
      ArraysKt.sortWith(array, comparator);
   }
}
