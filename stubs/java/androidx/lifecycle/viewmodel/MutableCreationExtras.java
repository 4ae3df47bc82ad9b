// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras (what ComponentActivity.getDefaultViewModelCreationExtras returns).
package androidx.lifecycle.viewmodel;

public class MutableCreationExtras extends CreationExtras {
}
