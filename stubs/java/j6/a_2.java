// Stand-in for Kotlin's kotlin.jvm.functions.Function0 (obfuscated name j6.a_2, invoke named b): the hub of the zero-argument function aliases; an implementer may write b() or invoke().
package j6;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
   default R b() {
      return invoke();
   }

   @Override
   default R invoke() {
      return b();
   }
}
