/*
 * One-shot layout listener that waits until a job holder's processLayout has been measured, then
 * binds the job using the measured height.
 */
package app.ui3;

import android.view.ViewTreeObserver;

import com.epson.port.backend.data.BackendData;


import kotlin.jvm.internal.Intrinsics;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OrderDetailJobViewHolder host;
    public final BackendData.Order.Job job;

    public LayoutSizeListener(OrderDetailJobViewHolder holder, BackendData.Order.Job job) {
        this.host = holder;
        this.job = job;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        OrderDetailJobViewHolder holder = this.host;
        ViewTreeObserver viewTreeObserver = holder.processLayout.getViewTreeObserver();
        Intrinsics.checkNotNull(viewTreeObserver);
        // Unregistering first makes this run only once; without it, every later layout pass would
        // bind the job again.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        holder.processLayout.getWidth();
        holder.processLayout.getHeight();
        // remember the measured height for all holders
        if (OrderDetailJobViewHolder.count != holder.processLayout.getHeight()) {
            // count is static, so one holder's measured height is what every holder then passes to
            // bindJob.
            OrderDetailJobViewHolder.count = holder.processLayout.getHeight();
        }
        holder.bindJob(this.job, OrderDetailJobViewHolder.count);
    }
}
