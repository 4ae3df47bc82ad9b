// Stand-in for androidx.lifecycle.LifecycleOwner (obfuscated name androidx.lifecycle.s_2): anything with a lifecycle (activity, fragment view).
package androidx.lifecycle;

public interface s_2 {
   u_2 getLifecycle();
}
