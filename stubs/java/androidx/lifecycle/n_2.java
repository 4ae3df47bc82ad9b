// Stand-in for androidx.lifecycle.Lifecycle.State (obfuscated name androidx.lifecycle.n_2): the states a lifecycle owner passes through, in order.
package androidx.lifecycle;

public enum n_2 {
   DESTROYED,
   INITIALIZED,
   CREATED,
   STARTED,
   RESUMED;

   public boolean isAtLeast(n_2 state) {
      return compareTo(state) >= 0;
   }
}
