// Stand-in for appcompat SearchView: the framework SearchView (an EditText-based view that calls its query listener on change and submit) under the AndroidX name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework SearchView and inherits its views and behaviour, whereas appcompat's
 * SearchView extends LinearLayoutCompat with its own implementation.
 */
public class SearchView extends android.widget.SearchView {
   public SearchView(Context context) {
      super(context);
   }

   public SearchView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /** The AndroidX query listener; one family with the framework's, so either SearchView accepts it. */
   public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
   }

   /** The AndroidX suggestion listener; one family with the framework's. */
   public interface OnSuggestionListener extends android.widget.SearchView.OnSuggestionListener {
   }

   /** The AndroidX close listener; one family with the framework's. */
   public interface OnCloseListener extends android.widget.SearchView.OnCloseListener {
   }
}
