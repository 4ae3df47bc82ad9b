/*
 * RecyclerView holder that takes the icon, title and toggle views from an ItemBinding once.
 * Binding a row then needs no view lookups.
 */
package app.ui3;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import app.ui2.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {

    // Icon
    public final ImageView icon;
    // Title
    public final TextView title;
    // Toggle
    public final ToggleButton toggle;

    public DeviceViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        "Log_".concat(DeviceViewHolder.class.getSimpleName());
        // Each binding field is cast to the view type the row expects. A mismatched type throws
        // ClassCastException, and a null field fails the not-null check.
        ImageView iconView = (ImageView) binding.third;
        Intrinsics.checkNotNullExpressionValue(iconView, "itemView.itemIcon");
        icon = iconView;
        TextView titleView = (TextView) binding.fourth;
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.itemTitle");
        title = titleView;
        ToggleButton toggleView = (ToggleButton) binding.fifth;
        Intrinsics.checkNotNullExpressionValue(toggleView, "itemView.itemStateSwitch");
        toggle = toggleView;
    }
}
