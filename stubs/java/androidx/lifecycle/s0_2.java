// Stand-in for androidx.lifecycle.ViewModel (obfuscated name androidx.lifecycle.s0_2): base of objects kept in a ViewModelStore. androidx.lifecycle.ViewModel extends it, so both names are one type.
package androidx.lifecycle;

public abstract class s0_2 {
   // Called once when the owner's store is cleared for good.
   protected void onCleared() {
   }
}
