// Stand-in for androidx.lifecycle.MutableLiveData: a value whose observers are told of changes while their owner is STARTED or RESUMED.
package androidx.lifecycle;

import android.os.Looper;
import java.util.ArrayList;

public class MutableLiveData<T> {
   private static final Object NOT_SET = new Object();

   private Object value = NOT_SET;
   private int version = -1;
   private final ArrayList<Wrapper> observers = new ArrayList<>();

   public MutableLiveData() {
   }

   public MutableLiveData(T value) {
      this.value = value;
      this.version = 0;
   }

   @SuppressWarnings("unchecked")
   public T getValue() {
      return value == NOT_SET ? null : (T) value;
   }

   /** Must run on the main thread; every active observer gets the new value at once. */
   public void setValue(T newValue) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
         throw new IllegalStateException("Cannot invoke setValue on a background thread");
      }
      value = newValue;
      version++;
      for (Wrapper wrapper : new ArrayList<>(observers)) {
         wrapper.considerNotify();
      }
   }

   /**
    * The observer is active while owner is at least STARTED and is dropped when owner is
    * DESTROYED. On becoming active it gets the latest value it has not seen yet.
    */
   public void observe(LifecycleOwner owner, Observer<? super T> observer) {
      LifecycleRegistry lifecycle = owner.getLifecycle();
      if (lifecycle.mState == Lifecycle.State.DESTROYED) {
         return;
      }
      Wrapper wrapper = new Wrapper(lifecycle, observer);
      observers.add(wrapper);
      lifecycle.addObserver(wrapper);
   }

   private final class Wrapper implements LifecycleRegistry.Listener {
      final LifecycleRegistry lifecycle;
      final Observer<? super T> observer;
      boolean active;
      int lastVersion = -1;

      Wrapper(LifecycleRegistry lifecycle, Observer<? super T> observer) {
         this.lifecycle = lifecycle;
         this.observer = observer;
      }

      @Override
      public void onStateChanged(Lifecycle.State state) {
         if (state == Lifecycle.State.DESTROYED) {
            observers.remove(this);
            lifecycle.removeObserver(this);
            active = false;
            return;
         }
         boolean nowActive = state.isAtLeast(Lifecycle.State.STARTED);
         boolean wasActive = active;
         active = nowActive;
         if (nowActive && !wasActive) {
            considerNotify();
         }
      }

      @SuppressWarnings("unchecked")
      void considerNotify() {
         if (!active || lastVersion >= version) {
            return;
         }
         lastVersion = version;
         observer.onChanged((T) value);
      }
   }
}
