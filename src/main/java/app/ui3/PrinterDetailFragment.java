package app.ui3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui2.NavHeaderBinding;
import app.ui2.WebLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterDetailFragment extends TabbedPortFragment
{
    public NavHeaderBinding navHeaderBinding;

    public static final int defaultPage;

    @Override
    public final void notifyClosed()
    {
        java.util.List children = getChildFragmentManager().mFragmentStore.getFragments();
        Intrinsics.checkNotNullExpressionValue(children, "childFragmentManager.fragments");
        // Takes the last entry of the child fragment list. At least one child fragment must exist,
        // since an empty list makes get(-1) throw.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)children.get(children.size() - 1);
        if (fragment instanceof BaseSettingsFragment)
            ((BaseSettingsFragment)fragment).notifyClosed();
    }

    /**
     * title and description are resource ids. showInput switches the input row between VISIBLE
     * and GONE.
     */
    public final void updateHeader(int title, int description, boolean showInput)
    {
        // The field is re-read and null-checked before each use. Calling this after onDestroyView
        // throws because the binding is cleared there.
        NavHeaderBinding binding = navHeaderBinding;
        Intrinsics.checkNotNull(binding);
        ((LinearLayout)binding.tertiaryText).setVisibility(showInput ? View.VISIBLE : View.GONE);
        binding = navHeaderBinding;
        Intrinsics.checkNotNull(binding);
        ((TextView)binding.secondaryText).setText(title);
        binding = navHeaderBinding;
        Intrinsics.checkNotNull(binding);
        ((TextView)binding.primaryText).setText(description);
        // The task is posted to the header view's queue, so it runs after these view changes, and
        // only when the input row is shown.
        if (showInput)
        {
            binding = navHeaderBinding;
            Intrinsics.checkNotNull(binding);
            ((LinearLayout)binding.navHeader).post(new androidx.activity.AppRunnable(9, this));
        }
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        WebLayoutBinding webBinding = binding;
        // The base class's binding must be non-null once super.onCreateView returns.
        Intrinsics.checkNotNull(webBinding);
        NavHeaderBinding navHeader = webBinding.navHeader;
        navHeaderBinding = navHeader;
        // Listeners and the order list are only set up when the base class returned a view.
        if (view != null)
        {
            Intrinsics.checkNotNull(navHeader);
            ((ImageView)navHeader.icpNumberText).setOnClickListener(new NavigateClickListener(this, 0));
            ((TextView)navHeaderBinding.primaryText).setOnClickListener(new NavigateClickListener(this, 1));
            (new OrderListFragment()).showInSlot(this);
        }
        return view;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so that no header views are held after the view is destroyed.
        navHeaderBinding = null;
    }

    public PrinterDetailFragment()
    {
        super("", com.epson.port.R.id.port_actionbar_item_order);
    }

    static 
    {
        defaultPage = 0;
    }
}
