// Stand-in for Kotlin's kotlin.collections.MapsKt (obfuscated name c6.k_2): hands on to the real one, turning the b6.b_2 pairs into kotlin.Pair.
package c6;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class k_2 {
   private k_2() {
   }

   // mapOf(vararg pairs): a map in the pairs' order
   public static Map A(b6.b_2[] pairs) {
      Pair[] realPairs = new Pair[pairs.length];
      for (int index = 0; index < pairs.length; index++) {
         realPairs[index] = pairs[index].toPair();
      }
      return MapsKt.mapOf(realPairs);
   }
}
