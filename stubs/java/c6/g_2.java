// Stand-in for Kotlin's kotlin.collections.EmptyList (obfuscated name c6.g_2, INSTANCE named j): holds the real empty list.
package c6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g_2 {
   public static final List j = CollectionsKt.emptyList();

   private g_2() {
   }
}
