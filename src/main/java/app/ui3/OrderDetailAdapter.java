/*
 * Shows one order as a list. Position 0 is a header with the order's name, number, client,
 * delivery date and priority, and every later position is one of the order's jobs, so the row
 * count is jobs plus one. onCreateViewHolder inflates the header or job layout, looks up each
 * required view in a fixed order, and throws NullPointerException naming the first one not found.
 * The views it finds go into a binding, which is kept in headerBinding or itemBinding and passed
 * to the view holder. For inactive orders, job rows share static state on
 * OrderDetailJobViewHolder. One row binds with a count of 0 and registers a LayoutSizeListener,
 * and later rows bind with the shared count.
 */
package app.ui3;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SettingOrBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContext;
import app.ui2.ActivityPortBinding;
import app.view.ViewFinder;

import com.epson.port.PortApplication;
import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced each time a job row is created, so it holds the binding of the newest job row only.
     */
    public SettingOrBinding itemBinding;
    /**
     * When this is null, getItemCount throws, while onBindViewHolder leaves the row unbound.
     */
    public BackendData.Order order;
    /**
     * Replaced each time a header row is created.
     */
    public ActivityPortBinding headerBinding;

    public OrderDetailAdapter(BackendData.Order order) {
        this.order = order;
        "Log_".concat(OrderDetailAdapter.class.getSimpleName());
    }

    @Override
    public final int getItemCount() {
        BackendData.Order order = this.order;
        Intrinsics.checkNotNull(order);
        // One header plus one row per job: an order with 3 jobs gives 4 rows, and an order with no
        // jobs still shows the header.
        return order.getJobs().length + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is the header and 1 is every job row; onCreateViewHolder branches on the
        // same numbers.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean isJobRow = !(position == 0);
        if (!isJobRow) {
            BackendData.Order order = this.order;
            if (order != null) {
                PortApplication application = AppContext.get();
                // The delivery time in epoch milliseconds, used both for the second check and for
                // the formatted text.
                long deliveryTime = order.getDeliveryDate().getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(deliveryTime);
                // The instant stays the same; the calendar fields, SECOND included, are read in
                // the device's default zone.
                calendar.setTimeZone(TimeZone.getDefault());
                // a time at second 59 is shown as a date only
                String formatDateTime = DateUtils.formatDateTime(application, deliveryTime, (calendar.get(Calendar.SECOND) == 59) ?
                    (DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR) :
                    (DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME));
                // Only Normal maps to the normal string; every other priority is shown as high.
                String priorityText = AppContext.get().getString(order.getPriority() ==
                    BackendData.Order.Priority.Normal ? R.string.normal : R.string.high);
                Intrinsics.checkNotNullExpressionValue(priorityText, "PortApplication.instance\u2026} else { R.string.high })");
                // Position 0 always gets the holder created for view type 0, so this cast matches.
                OrderDetailViewHolder headerHolder = (OrderDetailViewHolder) viewHolder;
                String name = order.getName();
                String number = order.getNumber();
                String client = order.getClient();
                // Throws if the order returns a null name, number or client, before any text is
                // set.
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(number, "number");
                Intrinsics.checkNotNullParameter(client, "client");
                headerHolder.orderName.setText(name);
                headerHolder.orderNumber.setText(number);
                headerHolder.clientName.setText(client);
                headerHolder.deliveryDate.setText(formatDateTime);
                headerHolder.priority.setText(priorityText);
            }
        } else {
            // Skips the header: position 1 shows jobs[0] and position 4 shows jobs[3].
            int orderPosition = position - 1;
            BackendData.Order order2 = this.order;
            if (order2 != null) {
                OrderDetailJobViewHolder jobViewHolder = (OrderDetailJobViewHolder) viewHolder;
                BackendData.Order.Job orderJob = order2.getJobs()[orderPosition];
                // For an active order the process area is hidden and the shared static state is
                // not touched.
                boolean active = order2.isActive();
                Intrinsics.checkNotNullParameter(orderJob, "job");
                jobViewHolder.fileNameView.setText(orderJob.getFileName());
                // The quantity is shown as its decimal string, so 12 appears as "12".
                String quantity = String.valueOf(orderJob.getQuantity());
                jobViewHolder.quantityView.setText(quantity);
                jobViewHolder.notesView.setText(orderJob.getComment());
                View processLayout = jobViewHolder.processLayout;
                if (active) {
                    processLayout.setVisibility(View.GONE);
                } else {
                    // enabled is static and shared by every job holder. Binding the first
                    // job (position 1) re-arms it, so the first job row always triggers a fresh
                    // measurement.
                    if (position <= 1) {
                        OrderDetailJobViewHolder.enabled = true;
                    }
                    // The flag is cleared at once, so only one row per re-arm takes this branch.
                    if (OrderDetailJobViewHolder.enabled) {
                        OrderDetailJobViewHolder.enabled = false;
                        // Binds with a count of 0 first; the listener added next gets this holder
                        // and job to use after layout.
                        jobViewHolder.bindJob(orderJob, 0);
                        ViewTreeObserver viewTreeObserver = processLayout.getViewTreeObserver();
                        Intrinsics.checkNotNull(viewTreeObserver);
                        viewTreeObserver.addOnGlobalLayoutListener(new LayoutSizeListener(jobViewHolder, orderJob));
                    } else if (OrderDetailJobViewHolder.count != 0) {
                        processLayout.setVisibility(View.VISIBLE);
                        jobViewHolder.bindJob(orderJob, OrderDetailJobViewHolder.count);
                    } else {
                        processLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // missingId always holds the ID being looked up. If a view is missing, its resource name
        // goes into the NullPointerException, and header creation fails at the first missing view.
        if (viewType == 0) {
            // Inflated with attachToRoot false; the parent only supplies layout parameters, and
            // the RecyclerView attaches the row.
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.port_order_detail_list_header, parent, false);
            int missingId = R.id.port_order_detail_client_name_title;
            // A null result stops the chain with missingId still naming this view.
            TextView clientNameTitle = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_client_name_title);
            if (clientNameTitle != null) {
                missingId = R.id.port_order_detail_client_name_value;
                TextView clientNameValue = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_client_name_value);
                if (clientNameValue != null) {
                    missingId = R.id.port_order_detail_delivery_date_title;
                    TextView deliveryDateTitle = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_delivery_date_title);
                    if (deliveryDateTitle != null) {
                        missingId = R.id.port_order_detail_delivery_date_value;
                        TextView deliveryDateValue = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_delivery_date_value);
                        if (deliveryDateValue != null) {
                            missingId = R.id.port_order_detail_list_semicoron;
                            TextView semicoron = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_list_semicoron);
                            if (semicoron != null) {
                                missingId = R.id.port_order_detail_list_semicoron1;
                                TextView semicoron1 = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_list_semicoron1);
                                if (semicoron1 != null) {
                                    missingId = R.id.port_order_detail_list_semicoron2;
                                    TextView semicoron2 = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_list_semicoron2);
                                    if (semicoron2 != null) {
                                        missingId = R.id.port_order_detail_list_semicoron3;
                                        TextView semicoron3 = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_list_semicoron3);
                                        if (semicoron3 != null) {
                                            missingId = R.id.port_order_detail_list_semicoron4;
                                            TextView semicoron4 = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_list_semicoron4);
                                            if (semicoron4 != null) {
                                                missingId = R.id.port_order_detail_order_name_title;
                                                TextView orderNameTitle = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_order_name_title);
                                                if (orderNameTitle != null) {
                                                    missingId = R.id.port_order_detail_order_name_value;
                                                    TextView orderNameValue = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_order_name_value);
                                                    if (orderNameValue != null) {
                                                        missingId = R.id.port_order_detail_order_number_title;
                                                        TextView orderNumberTitle = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_order_number_title);
                                                        if (orderNumberTitle != null) {
                                                            missingId = R.id.port_order_detail_order_number_value;
                                                            TextView orderNumberValue = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_order_number_value);
                                                            if (orderNumberValue != null) {
                                                                missingId = R.id.port_order_detail_order_priority_title;
                                                                TextView orderPriorityTitle = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_order_priority_title);
                                                                if (orderPriorityTitle != null) {
                                                                    missingId = R.id.port_order_detail_order_priority_value;
                                                                    TextView orderPriorityValue = (TextView) ViewFinder.findChildViewById(headerView, R.id.port_order_detail_order_priority_value);
                                                                    if (orderPriorityValue != null) {
                                                                        // The header root is passed as both of the first two
                                                                        // arguments, and the found views follow.
                                                                        this.headerBinding = new ActivityPortBinding((LinearLayout) headerView, (LinearLayout) headerView, clientNameTitle, clientNameValue, deliveryDateTitle, deliveryDateValue, semicoron, semicoron1, semicoron2, semicoron3, semicoron4, orderNameTitle, orderNameValue, orderNumberTitle, orderNumberValue, orderPriorityValue);
                                                                        ActivityPortBinding headerBinding = this.headerBinding;
                                                                        Intrinsics.checkNotNull(headerBinding);
                                                                        return new OrderDetailViewHolder(headerBinding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns missingId into the
            // full resource name shown in the message.
            String itemString = "Missing required view with ID: ";
            String message = itemString.concat(headerView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            // Job rows use the same lookup scheme, with missingId naming the first missing view.
            View jobView = LayoutInflater.from(parent.getContext()).inflate(R.layout.port_order_detail_list_item, parent, false);
            // Lookup order is filename, notes title, notes value, process layout, quantity title,
            // quantity value, and the first null stops the chain.
            int missingId = R.id.port_order_detail_list_filename;
            TextView filename = (TextView) ViewFinder.findChildViewById(jobView, R.id.port_order_detail_list_filename);
            if (filename != null) {
                missingId = R.id.port_order_detail_list_notes_title;
                TextView notesTitle = (TextView) ViewFinder.findChildViewById(jobView, R.id.port_order_detail_list_notes_title);
                if (notesTitle != null) {
                    missingId = R.id.port_order_detail_list_notes_value;
                    TextView notesValue = (TextView) ViewFinder.findChildViewById(jobView, R.id.port_order_detail_list_notes_value);
                    if (notesValue != null) {
                        missingId = R.id.port_order_detail_list_process;
                        LinearLayout orderProcessLayout = (LinearLayout) ViewFinder.findChildViewById(jobView, R.id.port_order_detail_list_process);
                        if (orderProcessLayout != null) {
                            missingId = R.id.port_order_detail_list_quantity_title;
                            TextView quantityTitle = (TextView) ViewFinder.findChildViewById(jobView, R.id.port_order_detail_list_quantity_title);
                            if (quantityTitle != null) {
                                missingId = R.id.port_order_detail_list_quantity_value;
                                TextView quantityValue = (TextView) ViewFinder.findChildViewById(jobView, R.id.port_order_detail_list_quantity_value);
                                if (quantityValue != null) {
                                    // jobView is the root, and the six found views follow in the
                                    // same order they were looked up.
                                    this.itemBinding = new SettingOrBinding((LinearLayout) jobView, filename, notesTitle, notesValue, orderProcessLayout, quantityTitle, quantityValue, 5);
                                    SettingOrBinding itemBinding = this.itemBinding;
                                    Intrinsics.checkNotNull(itemBinding);
                                    return new OrderDetailJobViewHolder(itemBinding);
                                }
                            }
                        }
                    }
                }
            }
            String itemString = "Missing required view with ID: ";
            String message = itemString.concat(jobView.getResources().getResourceName(missingId));
            // Same message form as the header path, naming the first job-row view not found.
            throw new NullPointerException(message);
        }
    }
}
