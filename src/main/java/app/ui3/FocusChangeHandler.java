/*
 * Focus listener whose only branch casts the target to OrderListFragment, checks that it is not
 * null and then returns. Other kinds fall through and do nothing.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;


/**
 * Focus listener of the order list's search view; kind 0 is the only kind.
 */
public final class FocusChangeHandler implements android.view.View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                // Throws ClassCastException if the target is any other type.
                OrderListFragment fragment = (OrderListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return;
            }
        }
    }
}
