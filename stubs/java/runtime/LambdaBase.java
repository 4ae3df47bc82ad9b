// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (renamed runtime.LambdaBase): the base of compiled lambdas, holding their arity.
package runtime;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
   public LambdaBase(int arity) {
      super(arity);
   }
}
