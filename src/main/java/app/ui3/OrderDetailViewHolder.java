package app.ui3;

import android.widget.TextView;

import app.ui2.ActivityPortBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder that keeps references to the five value TextViews of an order detail row.
 */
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
        // Fields are paired as the check messages state: drawer is the order name, contentBinding
        // the order number, disclaimerItem the client name, logoutItem the delivery date, and
        // navHeaderBinding the priority.
        TextView textView = (TextView) activityPortBinding.drawer;
        Intrinsics.checkNotNullExpressionValue(textView, "itemView!!.portOrderDetailOrderNameValue");
        this.orderName = textView;
        TextView textView2 = (TextView) activityPortBinding.contentBinding;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView!!.portOrderDetailOrderNumberValue");
        this.orderNumber = textView2;
        TextView textView3 = activityPortBinding.disclaimerItem;
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView!!.portOrderDetailClientNameValue");
        this.clientName = textView3;
        TextView textView4 = activityPortBinding.logoutItem;
        Intrinsics.checkNotNullExpressionValue(textView4, "itemView!!.portOrderDetailDeliveryDateValue");
        this.deliveryDate = textView4;
        TextView textView5 = (TextView) activityPortBinding.navHeaderBinding;
        Intrinsics.checkNotNullExpressionValue(textView5, "itemView!!.portOrderDetailOrderPriorityValue");
        this.priority = textView5;
    }
}
