/*
 * Suggestion listener for both the AppCompat and framework SearchView. Both callbacks return
 * false, so the search view applies its default handling when a suggestion is clicked or selected.
 */
package app.ui3;

import androidx.appcompat.widget.SearchView;

public final class SearchSuggestionHandler implements SearchView.OnSuggestionListener, android.widget.SearchView.OnSuggestionListener {
    public final OrderListFragment owner;

    public SearchSuggestionHandler(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSuggestionClick(int position) {
        return false;
    }

    @Override
    public final boolean onSuggestionSelect(int position) {
        return false;
    }
}
