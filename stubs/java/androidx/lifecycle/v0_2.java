// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (obfuscated name androidx.lifecycle.v0_2; a = create).
package androidx.lifecycle;

public interface v0_2 {
   s0_2 a(Class cls);
}
