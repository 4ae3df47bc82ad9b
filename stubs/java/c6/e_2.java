// Stand-in for Kotlin's kotlin.collections.CollectionsKt (obfuscated name c6.e_2): hands on to the real one.
package c6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 {
   private e_2() {
   }

   // plus: a new list with the element added at the end
   public static List Y(Collection collection, Object element) {
      return CollectionsKt.plus(collection, element);
   }

   // toList
   public static List b0(Iterable iterable) {
      return CollectionsKt.toList(iterable);
   }

   // toMutableList; callers keep the result as ArrayList, which is what the real one builds
   public static ArrayList c0(Collection collection) {
      List list = CollectionsKt.toMutableList(collection);
      return list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
   }
}
