// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: task is the Task it completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
   /**
    * A public field here; the library exposes the task through getTask().
    */
   public final Task task = new Task();

   public void setResult(Object result) {
      task.complete(result, null);
   }

   public void setException(Exception e) {
      task.complete(null, e);
   }
}
