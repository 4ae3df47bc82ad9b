// Stand-in for Kotlin's kotlin.SynchronizedLazyImpl (obfuscated name b6.d_2, getValue named a): hands on to the real lazy of kotlin.LazyKt.
package b6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class d_2 {
   private final Lazy lazy;

   public d_2(Function0 initializer) {
      this.lazy = LazyKt.lazy(initializer);
   }

   // getValue: runs the initializer once, under a lock, and returns its result from then on
   public final Object a() {
      return this.lazy.getValue();
   }
}
