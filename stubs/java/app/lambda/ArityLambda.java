// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (renamed app.lambda.ArityLambda): the base of compiled lambdas, holding their arity.
package app.lambda;

public abstract class ArityLambda<R> extends kotlin.jvm.internal.Lambda<R> {
   public ArityLambda(int arity) {
      super(arity);
   }
}
