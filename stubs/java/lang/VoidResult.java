// Stand-in for Kotlin's kotlin.Unit (renamed lang.VoidResult): holds the real kotlin.Unit.INSTANCE.
package lang;

import kotlin.Unit;

public final class VoidResult {
   public static final Unit INSTANCE = Unit.INSTANCE;

   private VoidResult() {
   }
}
