/*
 * Keeps one OrderListTabFragment in a final field that the constructor sets once and does not
 * check for null.
 */
package app.ui3;

/**
 * Holds the order-list tab fragment that the adapter receives.
 */
public final class OrderListTabFragmentRef {
    public final OrderListTabFragment fragment;

    public OrderListTabFragmentRef(final OrderListTabFragment fragment) {

        this.fragment = fragment;
    }
}
