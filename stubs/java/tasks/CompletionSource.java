// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under the name tasks.CompletionSource: task is the app.tasks.AsyncResult it completes.
package tasks;

import app.tasks.AsyncResult;

public class CompletionSource {
   public final AsyncResult task = new AsyncResult();

   public void setResult(Object result) {
      task.complete(result, null);
   }

   public void setException(Exception e) {
      task.complete(null, e);
   }
}
