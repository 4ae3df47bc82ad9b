// Stand-in for androidx.core.content.ContextCompat's lock under the name intents.ContextCompatState.lock: an alias of app.content.ContextHelper.
package intents;

public final class ContextCompatState extends app.content.ContextHelper {
   private ContextCompatState() {
   }
}
