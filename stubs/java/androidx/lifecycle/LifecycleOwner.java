// Stand-in for androidx.lifecycle.LifecycleOwner: anything with a lifecycle (activity, fragment view).
package androidx.lifecycle;

public interface LifecycleOwner {
   LifecycleRegistry getLifecycle();
}
