// Stand-in for Kotlin's kotlin.collections.CollectionsKt (renamed app.util.CollectionUtils): hands on to the real one.
package app.util;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
   private CollectionUtils() {
   }

   public static <T> List<T> toMutableList(Collection<? extends T> collection) {
      return CollectionsKt.toMutableList(collection);
   }
}
