// Stand-in for Kotlin's kotlin.jvm.functions.Function2 (renamed app.functions.PairCallback, method invoke): an alias of the hub j6.p_2, so its instances pass wherever j6.p_2 or Function2 is expected.
package app.functions;

public interface PairCallback<P1, P2, R> extends j6.p_2<P1, P2, R> {
}
