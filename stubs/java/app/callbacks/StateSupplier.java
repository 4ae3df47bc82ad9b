// Stand-in for Kotlin's kotlin.jvm.functions.Function0 (renamed app.callbacks.StateSupplier, invoke named get): an alias of the hub j6.a_2; an implementer may write get() or invoke().
package app.callbacks;

public interface StateSupplier<R> extends j6.a_2<R> {
   default R get() {
      return invoke();
   }

   @Override
   default R invoke() {
      return get();
   }
}
