// Stand-in for androidx.core.content.ContextCompat's lock (sLock) under the app's name app.content.ContextHelper.lock; intents.ContextCompatState is the same class under another name.
package app.content;

public class ContextHelper {
   public static final Object lock = new Object();

   protected ContextHelper() {
   }
}
