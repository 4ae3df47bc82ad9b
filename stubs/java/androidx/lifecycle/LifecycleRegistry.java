// Stand-in for androidx.lifecycle.LifecycleRegistry: holds an owner's current state and tells its listeners when it changes.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
   /** Listener told about each new state; a new listener is told the current state at once. */
   public interface Listener {
      void onStateChanged(State state);
   }

   /** The current state. */
   public State mState = State.INITIALIZED;

   private final ArrayList<Listener> listeners = new ArrayList<>();

   public void addObserver(Listener listener) {
      listeners.add(listener);
      if (mState != State.INITIALIZED) {
         listener.onStateChanged(mState);
      }
   }

   public void removeObserver(Listener listener) {
      listeners.remove(listener);
   }

   public void setCurrentState(State state) {
      if (mState == state || mState == State.DESTROYED) {
         return;
      }
      mState = state;
      for (Listener listener : new ArrayList<>(listeners)) {
         listener.onStateChanged(state);
      }
      if (state == State.DESTROYED) {
         listeners.clear();
      }
   }
}
