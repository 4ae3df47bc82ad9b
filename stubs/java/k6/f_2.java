// Stand-in for Kotlin's kotlin.jvm.internal.Ref.IntRef (obfuscated name k6.f_2, element named j): kotlin's IntRef is final, so this is its own mutable int holder shared by lambdas.
package k6;

public final class f_2 {
   public int j;
}
