// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (renamed lambdas.BaseLambda): the base of compiled lambdas, holding their arity.
package lambdas;

public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
   public BaseLambda(int arity) {
      super(arity);
   }
}
