// Stand-in for Kotlin's kotlin.Pair (obfuscated name b6.b_2, first/second named j/k): kotlin.Pair is final, so this is its own value class; c6.k_2 turns it into kotlin.Pair when building a map.
package b6;

import kotlin.Pair;

public class b_2 {
   public final Object j;
   public final Object k;

   public b_2(Object first, Object second) {
      this.j = first;
      this.k = second;
   }

   // The same pair as a real kotlin.Pair
   public final Pair toPair() {
      return new Pair(this.j, this.k);
   }
}
