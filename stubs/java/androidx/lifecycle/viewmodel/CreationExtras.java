// Stand-in for androidx.lifecycle.viewmodel.CreationExtras: extra arguments for view-model factories; none of the app's factories read any, so it holds nothing.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
