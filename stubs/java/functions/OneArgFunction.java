// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (renamed functions.OneArgFunction, method invoke): an alias of the hub j6.l_2, so its instances pass wherever j6.l_2 or Function1 is expected.
package functions;

public interface OneArgFunction<P1, R> extends j6.l_2<P1, R> {
}
