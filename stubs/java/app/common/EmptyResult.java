// Stand-in for Kotlin's kotlin.Unit (renamed app.common.EmptyResult): holds the real kotlin.Unit.INSTANCE.
package app.common;

import kotlin.Unit;

public final class EmptyResult {
   public static final Unit INSTANCE = Unit.INSTANCE;

   private EmptyResult() {
   }
}
