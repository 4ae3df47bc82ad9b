// Stand-in for com.google.android.gms.tasks.OnCompleteListener under the app's name app.tasks.CompletionListener (onLoginTaskComplete = onComplete).
package app.tasks;

public interface CompletionListener {
   void onLoginTaskComplete(AsyncResult task);
}
