// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated name androidx.lifecycle.z_2; d=getValue, j=setValue, e=observe): a value whose observers are told of changes while their owner is STARTED or RESUMED.
package androidx.lifecycle;

import android.os.Looper;
import java.util.ArrayList;

public class z_2<T> {
   private static final Object NOT_SET = new Object();

   private Object value = NOT_SET;
   private int version = -1;
   private final ArrayList<Wrapper> observers = new ArrayList<>();

   public z_2() {
   }

   public z_2(T value) {
      this.value = value;
      this.version = 0;
   }

   @SuppressWarnings("unchecked")
   public T getValue() {
      return value == NOT_SET ? null : (T) value;
   }

   public T d() {
      return getValue();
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

   public void j(T newValue) {
      setValue(newValue);
   }

   /**
    * The observer is active while owner is at least STARTED and is dropped when owner is
    * DESTROYED. On becoming active it gets the latest value it has not seen yet.
    */
   public void observe(s_2 owner, Observer<? super T> observer) {
      u_2 lifecycle = owner.getLifecycle();
      if (lifecycle.n == n_2.DESTROYED) {
         return;
      }
      Wrapper wrapper = new Wrapper(lifecycle, observer);
      observers.add(wrapper);
      lifecycle.addObserver(wrapper);
   }

   public void e(s_2 owner, Observer<? super T> observer) {
      observe(owner, observer);
   }

   private final class Wrapper implements u_2.Listener {
      final u_2 lifecycle;
      final Observer<? super T> observer;
      boolean active;
      int lastVersion = -1;

      Wrapper(u_2 lifecycle, Observer<? super T> observer) {
         this.lifecycle = lifecycle;
         this.observer = observer;
      }

      @Override
      public void onStateChanged(n_2 state) {
         if (state == n_2.DESTROYED) {
            observers.remove(this);
            lifecycle.removeObserver(this);
            active = false;
            return;
         }
         boolean nowActive = state.isAtLeast(n_2.STARTED);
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
