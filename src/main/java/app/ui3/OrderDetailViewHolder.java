/*
 * RecyclerView holder that uses an ActivityPortBinding's settingsLayout as its item view. It takes
 * five TextViews from that binding once, so code binding order details can use them without
 * repeated lookups.
 */
package app.ui3;

import android.widget.TextView;

import app.ui2.ActivityPortBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView clientName;
    public final TextView deliveryDate;
    public final TextView orderName;
    public final TextView orderNumber;
    public final TextView priority;

    public OrderDetailViewHolder(ActivityPortBinding activityPortBinding) {
        super(activityPortBinding.settingsLayout);
        Intrinsics.checkNotNull(activityPortBinding.settingsLayout);
        "Log_".concat(OrderDetailViewHolder.class.getSimpleName());
        // drawer, contentBinding and navHeaderBinding are cast to TextView, so any other view type
        // there throws ClassCastException at construction.
        TextView orderNameView = (TextView) activityPortBinding.drawer;
        // Each check throws NullPointerException with the quoted text when its view is null, so a
        // missing view fails when the holder is built rather than when it is bound.
        Intrinsics.checkNotNullExpressionValue(orderNameView, "itemView!!.portOrderDetailOrderNameValue");
        this.orderName = orderNameView;
        TextView orderNumberView = (TextView) activityPortBinding.contentBinding;
        Intrinsics.checkNotNullExpressionValue(orderNumberView, "itemView!!.portOrderDetailOrderNumberValue");
        this.orderNumber = orderNumberView;
        TextView clientNameView = activityPortBinding.disclaimerItem;
        Intrinsics.checkNotNullExpressionValue(clientNameView, "itemView!!.portOrderDetailClientNameValue");
        this.clientName = clientNameView;
        TextView deliveryDateView = activityPortBinding.logoutItem;
        Intrinsics.checkNotNullExpressionValue(deliveryDateView, "itemView!!.portOrderDetailDeliveryDateValue");
        this.deliveryDate = deliveryDateView;
        TextView priorityView = (TextView) activityPortBinding.navHeaderBinding;
        Intrinsics.checkNotNullExpressionValue(priorityView, "itemView!!.portOrderDetailOrderPriorityValue");
        this.priority = priorityView;
    }
}
