// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (obfuscated name j6.l_2, invoke named c): the hub of the one-argument function aliases; an implementer may write c(Object) or invoke(Object).
package j6;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
   default R c(P1 p1) {
      return invoke(p1);
   }

   @Override
   default R invoke(P1 p1) {
      return c(p1);
   }
}
