// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (renamed app.functions.ResultCallback, invoke named onVersionChecked): an alias of the hub j6.l_2; an implementer may write onVersionChecked(Object) or invoke(Object).
package app.functions;

public interface ResultCallback<P1, R> extends j6.l_2<P1, R> {
   default R onVersionChecked(P1 p1) {
      return invoke(p1);
   }

   @Override
   default R invoke(P1 p1) {
      return onVersionChecked(p1);
   }
}
