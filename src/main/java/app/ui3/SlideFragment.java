package app.ui3;

import com.epson.port.R;

import kotlin.jvm.internal.Intrinsics;

public class SlideFragment extends BaseSettingsFragment {
    @Override
    public void notifyClosed() {}

    /**
     * The fragment is placed in port_slide_board_container of the manager returned by
     * fragment.getChildFragmentManager(). It is tagged with its runtime class name, so each subclass gets its own tag.
     */
    public final void showInSlot(androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "fragment.childFragmentManager");
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.mEnterAnim = 0;
        transaction.mExitAnim = 0;
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;
        transaction.replace(R.id.port_slide_board_container, this, this.getClass().getName());
        transaction.commitInternal(false);
    }
}
