package app.ui3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager with exactly two pages: OrderListTabFragment at "Position" 0 (orders in progress) and 1
 * (finished orders).
 */
public final class FragmentPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter
{
    public final OrderListTabFragment[] fragments;

    @Override
    public final int getItemCount()
    {
        return 2;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position)
    {
        // Each page learns its tab from the "Position" argument and is kept in fragments, so a
        // search reaches it.
        OrderListTabFragment page = new OrderListTabFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("Position", position);
        page.setArguments(args);
        fragments[position] = page;
        return page;
    }

    @Override
    public final void onBindViewHolder(androidx.viewpager2.adapter.FragmentViewHolder holder, int position, java.util.List payloads)
    {
        // Payloads are only null-checked. Binding always goes through the two-argument overload.
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        onBindViewHolder(holder, position);
        payloads.size();
    }

    public FragmentPagerAdapter(OrderListFragment fragment, java.util.List orders)
    {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        "Log_".concat(FragmentPagerAdapter.class.getSimpleName());
        // Both slots start empty; createFragment fills them.
        OrderListTabFragment[] array = new OrderListTabFragment[2];
        for (int i = 0; i < 2; i++)
            array[i] = null;
        fragments = array;
    }
}
