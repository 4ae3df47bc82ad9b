// Stand-in for com.google.android.gms.tasks.Task: completes once with a result or an exception; complete listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class Task {
   private final Handler mainHandler = new Handler(Looper.getMainLooper());
   private final ArrayList<OnCompleteListener> listeners = new ArrayList<>();
   private boolean complete;
   private Object result;
   private Exception exception;

   /**
    * No cancellation exists here; the library's isSuccessful is also false for a canceled task.
    */
   public synchronized boolean isSuccessful() {
      return complete && exception == null;
   }

   public synchronized Object getResult() {
      if (!complete) {
         throw new IllegalStateException("Task is not yet complete");
      }
      if (exception != null) {
         // The library throws RuntimeExecutionException, a RuntimeException subclass; this stub
         // throws a plain RuntimeException.
         throw new RuntimeException(exception);
      }
      return result;
   }

   /** A listener added after completion is still called, on the main thread. */
   public Task addOnCompleteListener(OnCompleteListener listener) {
      synchronized (this) {
         if (!complete) {
            listeners.add(listener);
            return this;
         }
      }
      mainHandler.post(() -> listener.onComplete(this));
      return this;
   }

   /** Called once by the task's completion source. */
   public void complete(Object value, Exception error) {
      ArrayList<OnCompleteListener> toCall;
      synchronized (this) {
         if (complete) {
            throw new IllegalStateException("Task is already complete");
         }
         complete = true;
         result = value;
         exception = error;
         toCall = new ArrayList<>(listeners);
         listeners.clear();
      }
      for (OnCompleteListener listener : toCall) {
         mainHandler.post(() -> listener.onComplete(this));
      }
   }
}
