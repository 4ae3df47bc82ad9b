/*
 * Close listener for both the AppCompat and framework SearchView. Returning false leaves the
 * search view to run its default close behaviour.
 */
package app.ui3;

import androidx.appcompat.widget.SearchView;

public final class SearchCloseHandler implements SearchView.OnCloseListener, android.widget.SearchView.OnCloseListener {
    public final OrderListFragment owner;

    public SearchCloseHandler(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onClose() {
        return false;
    }
}
