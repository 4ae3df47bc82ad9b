// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (obfuscated name k6.e_2): the base of compiled lambdas, holding their arity.
package k6;

public abstract class e_2<R> extends kotlin.jvm.internal.Lambda<R> {
   public e_2(int arity) {
      super(arity);
   }
}
