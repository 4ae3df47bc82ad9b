// Stand-in for com.google.android.gms.tasks.Task under the app's name app.tasks.AsyncResult: completes once with a result or an exception; complete listeners run on the main thread.
package app.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class AsyncResult {
   private final Handler mainHandler = new Handler(Looper.getMainLooper());
   private final ArrayList<CompletionListener> listeners = new ArrayList<>();
   private boolean complete;
   private Object result;
   private Exception exception;

   public synchronized boolean isSuccessful() {
      return complete && exception == null;
   }

   public synchronized Object getResult() {
      if (!complete) {
         throw new IllegalStateException("Task is not yet complete");
      }
      if (exception != null) {
         throw new RuntimeException(exception);
      }
      return result;
   }

   /** addOnCompleteListener: a listener added after completion is still called, on the main thread. */
   public AsyncResult addListener(CompletionListener listener) {
      synchronized (this) {
         if (!complete) {
            listeners.add(listener);
            return this;
         }
      }
      mainHandler.post(() -> listener.onLoginTaskComplete(this));
      return this;
   }

   /** Called once by the task's completion source. */
   public void complete(Object value, Exception error) {
      ArrayList<CompletionListener> toCall;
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
      for (CompletionListener listener : toCall) {
         mainHandler.post(() -> listener.onLoginTaskComplete(this));
      }
   }
}
