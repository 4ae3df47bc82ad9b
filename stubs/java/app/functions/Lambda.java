// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (renamed app.functions.Lambda): the base of compiled lambdas, holding their arity.
package app.functions;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
   public Lambda(int arity) {
      super(arity);
   }
}
