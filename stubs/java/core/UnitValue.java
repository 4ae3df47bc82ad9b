// Stand-in for Kotlin's kotlin.Unit (renamed core.UnitValue): holds the real kotlin.Unit.INSTANCE.
package core;

import kotlin.Unit;

public final class UnitValue {
   public static final Unit INSTANCE = Unit.INSTANCE;

   private UnitValue() {
   }
}
