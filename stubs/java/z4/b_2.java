// Stand-in for Kotlin's kotlin.comparisons.ComparisonsKt (obfuscated name z4.b_2): hands on to the real one.
package z4;

import kotlin.comparisons.ComparisonsKt;

public final class b_2 {
   private b_2() {
   }

   // compareValues: nulls first, otherwise compareTo
   public static int f(Comparable first, Comparable second) {
      return ComparisonsKt.compareValues(first, second);
   }
}
