/*
 * Click listener tied to an OrderListFragment. Both kind branches only check that the owner is not
 * null and then return, so a click changes nothing.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;


public final class ClickHandler implements android.view.View.OnClickListener {
    public final int kind;
    public final OrderListFragment owner;

    public ClickHandler(OrderListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                // Throws if the owner is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return;
            }
        }
    }
}
