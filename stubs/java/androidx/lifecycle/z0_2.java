// Stand-in for androidx.lifecycle.ViewModelStoreOwner (obfuscated name androidx.lifecycle.z0_2; j = getViewModelStore).
package androidx.lifecycle;

public interface z0_2 {
   y0_2 j();
}
