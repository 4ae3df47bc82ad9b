// Stand-in for Kotlin's kotlin.jvm.internal.FunctionAdapter (renamed lambdas.FunctionWrapper): a marker that SAM wrappers carry so equals can recognise one another.
package lambdas;

public interface FunctionWrapper {
}
