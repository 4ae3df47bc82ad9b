// Stand-in for androidx.lifecycle.ViewModel: base of objects kept in a ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {
   // Called once when the owner's store is cleared for good.
   protected void onCleared() {
   }
}
