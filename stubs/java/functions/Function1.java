// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (renamed functions.Function1, method invoke): an alias of the hub j6.l_2, so its instances pass wherever j6.l_2 or Function1 is expected.
package functions;

public interface Function1<P1, R> extends j6.l_2<P1, R> {
}
