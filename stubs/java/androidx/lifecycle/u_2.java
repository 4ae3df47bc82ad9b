// Stand-in for androidx.lifecycle.LifecycleRegistry (obfuscated name androidx.lifecycle.u_2): holds an owner's current state and tells its listeners when it changes.
package androidx.lifecycle;

import java.util.ArrayList;

public class u_2 {
   /** Listener told about each new state; a new listener is told the current state at once. */
   public interface Listener {
      void onStateChanged(n_2 state);
   }

   /** The current state (obfuscated field name of the registry's state). */
   public n_2 n = n_2.INITIALIZED;

   private final ArrayList<Listener> listeners = new ArrayList<>();

   public void addObserver(Listener listener) {
      listeners.add(listener);
      if (n != n_2.INITIALIZED) {
         listener.onStateChanged(n);
      }
   }

   public void removeObserver(Listener listener) {
      listeners.remove(listener);
   }

   public void setCurrentState(n_2 state) {
      if (n == state || n == n_2.DESTROYED) {
         return;
      }
      n = state;
      for (Listener listener : new ArrayList<>(listeners)) {
         listener.onStateChanged(state);
      }
      if (state == n_2.DESTROYED) {
         listeners.clear();
      }
   }
}
