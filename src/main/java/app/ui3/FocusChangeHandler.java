package app.ui3;

import app.checks.ColorResources;
import app.widgets.ControllerFragment;
import app.widgets.FieldController;

/**
 * One listener class serves three owners; kind picks the branch and the cast applied to target.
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
        // Any kind other than 0 or 1 takes the field branch, so target must then be a
        // FieldController.
        switch (kind) {
            case 0: {
                OrderListFragment fragment = (OrderListFragment) target;
                int flags = OrderListFragment.DEFAULT_FLAGS;
                ColorResources.checkParameter(fragment, "this$0");
                return;
            }
            case 1: {
                ControllerFragment controller = (ControllerFragment) target;
                controller.updateIconVisibility(controller.shouldShowIcon());
                return;
            }
            default: {
                FieldController field = (FieldController) target;
                field.focused = hasFocus;
                field.updateActivatedState();
                // Losing focus unchecks the field and clears popupDirty; gaining focus leaves both
                // unchanged.
                if (!hasFocus) {
                    field.setChecked(false);
                    field.popupDirty = false;
                }
                return;
            }
        }
    }
}
