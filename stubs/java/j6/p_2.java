// Stand-in for Kotlin's kotlin.jvm.functions.Function2 (obfuscated name j6.p_2, invoke named d): the hub of the two-argument function aliases; an implementer may write d(Object, Object) or invoke(Object, Object).
package j6;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
   default R d(P1 p1, P2 p2) {
      return invoke(p1, p2);
   }

   @Override
   default R invoke(P1 p1, P2 p2) {
      return d(p1, p2);
   }
}
