// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (renamed lambdas.BaseState): the base of compiled lambdas, holding their arity.
package lambdas;

public abstract class BaseState<R> extends kotlin.jvm.internal.Lambda<R> {
   public BaseState(int arity) {
      super(arity);
   }
}
