// Stand-in for Kotlin's kotlin.jvm.functions.Function0 (renamed functions.NullaryFunction, method invoke): an alias of the hub j6.a_2, so its instances pass wherever j6.a_2 or Function0 is expected.
package functions;

public interface NullaryFunction<R> extends j6.a_2<R> {
}
