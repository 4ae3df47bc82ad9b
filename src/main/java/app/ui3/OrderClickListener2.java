package app.ui3;

/**
 * Carries the order-list fragment that the adapter receives.
 */
public final class OrderClickListener2 {
    public final OrderListFragment2 actions;

    public OrderClickListener2(final OrderListFragment2 actions) {

        this.actions = actions;
    }
}
