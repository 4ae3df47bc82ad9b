package app.ui3;

import com.epson.port.R;

import kotlin.jvm.internal.Intrinsics;

public class SlideFragment extends BaseSettingsFragment {
    @Override
    public void notifyClosed() {}

    /**
     * The fragment is placed in port_slide_board_container of the manager returned by
     * fragment.g(). It is tagged with its runtime class name, so each subclass gets its own tag.
     */
    public final void showInSlot(androidx.fragment.app.a0_2 fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        androidx.fragment.app.s0_2 fragmentManager = fragment.g();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "fragment.childFragmentManager");
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.b = 0;
        transaction.c = 0;
        transaction.d = 0;
        transaction.e = 0;
        transaction.i(R.id.port_slide_board_container, this, this.getClass().getName());
        transaction.d(false);
    }
}
