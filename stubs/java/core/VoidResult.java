// Stand-in for Kotlin's kotlin.Unit (renamed core.VoidResult): holds the real kotlin.Unit.INSTANCE.
package core;

import kotlin.Unit;

public final class VoidResult {
   public static final Unit INSTANCE = Unit.INSTANCE;

   private VoidResult() {
   }
}
