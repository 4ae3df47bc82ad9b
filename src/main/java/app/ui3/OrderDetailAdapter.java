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

/**
 * The list shows one header row for the order at position 0. Positions 1 to n show one row per
 * job.
 */
public final class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SettingOrBinding itemBinding;
    public BackendData.Order order;
    public ActivityPortBinding headerBinding;

    /**
     * The order may be null. The binding step then shows nothing, but the count step throws.
     */
    public OrderDetailAdapter(BackendData.Order order) {
        this.order = order;
        "Log_".concat(OrderDetailAdapter.class.getSimpleName());
    }

    @Override
    public final int getItemCount() {
        // The count is the number of jobs plus one for the header. For example, 3 jobs give 4
        // rows.
        BackendData.Order order = this.order;
        Intrinsics.checkNotNull(order);
        return order.getJobs().length + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean isJobRow = !(i == 0);
        if (!isJobRow) {
            BackendData.Order order = this.order;
            if (order != null) {
                PortApplication application = AppContext.get();
                long deliveryTime = order.getDeliveryDate().getTime();
                // The seconds are read in the device's default time zone. A delivery at 17:00:59
                // prints as a date alone, while 17:00:58 prints with its time.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(deliveryTime);
                calendar.setTimeZone(TimeZone.getDefault());
                // a time at second 59 is shown as a date only
                String formatDateTime = DateUtils.formatDateTime(application, deliveryTime, (calendar.get(Calendar.SECOND) == 59) ?
                    (DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR) :
                    (DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME));
                // Only Priority.Normal maps to the "normal" text. Every other priority shows as
                // "high".
                String priorityText = AppContext.get().getString(order.getPriority() ==
                    BackendData.Order.Priority.Normal ? R.string.normal : R.string.high);
                Intrinsics.checkNotNullExpressionValue(priorityText, "PortApplication.instance\u2026} else { R.string.high })");
                // This cast holds only because h creates an OrderDetailViewHolder for type 0.
                OrderDetailViewHolder headerHolder = (OrderDetailViewHolder) viewHolder;
                String name = order.getName();
                String number = order.getNumber();
                String client = order.getClient();
                // A null name, number or client throws here before any text is set.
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
            // The header takes position 0, so position 1 maps to job 0.
            int orderPosition = i - 1;
            BackendData.Order order2 = this.order;
            if (order2 != null) {
                OrderDetailJobViewHolder jobViewHolder = (OrderDetailJobViewHolder) viewHolder;
                BackendData.Order.Job orderJob = order2.getJobs()[orderPosition];
                boolean active = order2.isActive();
                Intrinsics.checkNotNullParameter(orderJob, "job");
                jobViewHolder.fileNameView.setText(orderJob.getFileName());
                String quantity = String.valueOf(orderJob.getQuantity());
                jobViewHolder.quantityView.setText(quantity);
                jobViewHolder.notesView.setText(orderJob.getComment());
                View processLayout = jobViewHolder.processLayout;
                // For an active order the process row is hidden and nothing is measured.
                if (active) {
                    processLayout.setVisibility(View.GONE);
                } else {
                    // enabled is static and shared by every job holder. Binding the first
                    // job (position 1) re-arms it, so the first job row always triggers a fresh
                    // measurement.
                    if (i <= 1) {
                        OrderDetailJobViewHolder.enabled = true;
                    }
                    // The armed flag is cleared at once, so only one row per pass shows processes
                    // with 0. That row then waits for a global layout callback, which fires after
                    // the view has been laid out.
                    if (OrderDetailJobViewHolder.enabled) {
                        OrderDetailJobViewHolder.enabled = false;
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
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // missingId always holds the ID being looked up. If a view is missing, its resource name
        // goes into the NullPointerException, and header creation fails at the first missing view.
        if (i == 0) {
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.port_order_detail_list_header, recyclerView, false);
            int missingId = R.id.port_order_detail_client_name_title;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_client_name_title);
            if (textView != null) {
                missingId = R.id.port_order_detail_client_name_value;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_client_name_value);
                if (textView2 != null) {
                    missingId = R.id.port_order_detail_delivery_date_title;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_delivery_date_title);
                    if (textView3 != null) {
                        missingId = R.id.port_order_detail_delivery_date_value;
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_delivery_date_value);
                        if (textView4 != null) {
                            missingId = R.id.port_order_detail_list_semicoron;
                            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_list_semicoron);
                            if (textView5 != null) {
                                missingId = R.id.port_order_detail_list_semicoron1;
                                TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_list_semicoron1);
                                if (textView6 != null) {
                                    missingId = R.id.port_order_detail_list_semicoron2;
                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_list_semicoron2);
                                    if (textView7 != null) {
                                        missingId = R.id.port_order_detail_list_semicoron3;
                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_list_semicoron3);
                                        if (textView8 != null) {
                                            missingId = R.id.port_order_detail_list_semicoron4;
                                            TextView textView9 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_list_semicoron4);
                                            if (textView9 != null) {
                                                missingId = R.id.port_order_detail_order_name_title;
                                                TextView textView10 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_order_name_title);
                                                if (textView10 != null) {
                                                    missingId = R.id.port_order_detail_order_name_value;
                                                    TextView textView11 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_order_name_value);
                                                    if (textView11 != null) {
                                                        missingId = R.id.port_order_detail_order_number_title;
                                                        TextView textView12 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_order_number_title);
                                                        if (textView12 != null) {
                                                            missingId = R.id.port_order_detail_order_number_value;
                                                            TextView textView13 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_order_number_value);
                                                            if (textView13 != null) {
                                                                missingId = R.id.port_order_detail_order_priority_title;
                                                                TextView textView14 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_order_priority_title);
                                                                if (textView14 != null) {
                                                                    missingId = R.id.port_order_detail_order_priority_value;
                                                                    TextView textView15 = (TextView) ViewFinder.findChildViewById(view, R.id.port_order_detail_order_priority_value);
                                                                    if (textView15 != null) {
                                                                        // headerBinding is replaced each time a header
                                                                        // holder is created.
                                                                        this.headerBinding = new ActivityPortBinding((LinearLayout) view, (LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView15);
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
            String itemString = "Missing required view with ID: ";
            String message = itemString.concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            // Job rows use the same lookup scheme, with missingId naming the first missing view.
            View view2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.port_order_detail_list_item, recyclerView, false);
            int missingId = R.id.port_order_detail_list_filename;
            TextView textView16 = (TextView) ViewFinder.findChildViewById(view2, R.id.port_order_detail_list_filename);
            if (textView16 != null) {
                missingId = R.id.port_order_detail_list_notes_title;
                TextView textView17 = (TextView) ViewFinder.findChildViewById(view2, R.id.port_order_detail_list_notes_title);
                if (textView17 != null) {
                    missingId = R.id.port_order_detail_list_notes_value;
                    TextView textView18 = (TextView) ViewFinder.findChildViewById(view2, R.id.port_order_detail_list_notes_value);
                    if (textView18 != null) {
                        missingId = R.id.port_order_detail_list_process;
                        LinearLayout orderProcessLayout = (LinearLayout) ViewFinder.findChildViewById(view2, R.id.port_order_detail_list_process);
                        if (orderProcessLayout != null) {
                            missingId = R.id.port_order_detail_list_quantity_title;
                            TextView textView19 = (TextView) ViewFinder.findChildViewById(view2, R.id.port_order_detail_list_quantity_title);
                            if (textView19 != null) {
                                missingId = R.id.port_order_detail_list_quantity_value;
                                TextView textView20 = (TextView) ViewFinder.findChildViewById(view2, R.id.port_order_detail_list_quantity_value);
                                if (textView20 != null) {
                                    // itemBinding is overwritten for every created job row, so it
                                    // refers to the most recent one.
                                    this.itemBinding = new SettingOrBinding((LinearLayout) view2, textView16, textView17, textView18, orderProcessLayout, textView19, textView20, 5);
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
            String message = itemString.concat(view2.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
    }
}
