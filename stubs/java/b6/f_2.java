// Stand-in for Kotlin's kotlin.Unit (obfuscated name b6.f_2, INSTANCE named a): holds the real kotlin.Unit.INSTANCE.
package b6;

import kotlin.Unit;

public final class f_2 {
   public static final Unit a = Unit.INSTANCE;

   private f_2() {
   }
}
