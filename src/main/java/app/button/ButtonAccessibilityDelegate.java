/*
 * Builds accessibility data for a host view from a fixed target view, with the integer mode
 * choosing how the target is read. Mode 0 treats the target as a MaterialButtonToggleGroup and
 * reports the host button's position among the group's children. Mode 1 treats it as a
 * CheckableImageButton and copies its checked state onto both events and node info. Any other mode
 * marks the node checkable from a field of a NavigationMenuItemView. Every path runs the default
 * delegate behaviour first and then adds to it.
 */
package app.button;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import accessibility.NodeInfoWrapper;

public final class ButtonAccessibilityDelegate extends viewcompat.AccessibilityDelegateBase
{
    public final View target;

    public final int mode;

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event)
    {
        // Only mode 1 adds anything to the event; mode 0 and every other mode keep the default
        // population.
        switch (mode)
        {
        case 0:
        default:
            super.onPopulateAccessibilityEvent(host, event);
            return;
        case 1:
            super.onPopulateAccessibilityEvent(host, event);
            // The cast assumes a mode-1 delegate was built with a CheckableImageButton; any other
            // target throws ClassCastException here.
            event.setChecked(((CheckableImageButton)target).isChecked());
            return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info)
    {
        AccessibilityNodeInfo nodeInfo = info.wrapped;
        int mode = this.mode;
        View target = this.target;
        // The original delegate is called directly so its node setup is done before the
        // mode-specific fields are set.
        View.AccessibilityDelegate superDelegate = originalDelegate;
        switch (mode)
        {
        case 0:
            superDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)target;
            group.getClass();
            int buttonIndex;
            if (host instanceof MaterialButton)
            {
                buttonIndex = 0;
                // buttonIndex counts only the earlier children that are MaterialButtons and for
                // which group.d returns true. For children [buttonA, divider, buttonB] with d(0)
                // true, buttonB gets index 1.
                for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++)
                {
                    if (group.getChildAt(childIndex) == host)
                    {
                        info.setCollectionItemInfo(collection.ItemInfo.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton)host).isChecked()));
                        return;
                    }
                    if (group.getChildAt(childIndex) instanceof MaterialButton && group.d(childIndex))
                        buttonIndex++;
                }
            }
            // Reached when the host is not found among the group's children, so the index is
            // reported as -1.
            buttonIndex = -1;
            info.setCollectionItemInfo(collection.ItemInfo.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton)host).isChecked()));
            return;
        case 1:
            superDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            CheckableImageButton button = (CheckableImageButton)target;
            // Checkability comes from the button's n field, and the checked state from
            // isChecked().
            nodeInfo.setCheckable(button.n);
            nodeInfo.setChecked(button.isChecked());
            return;
        default:
            superDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            nodeInfo.setCheckable(((NavigationMenuItemView)target).G);
            return;
        }
    }

    public ButtonAccessibilityDelegate(View view, int delegateMode)
    {
        super();
        mode = delegateMode;
        target = view;
    }
}
