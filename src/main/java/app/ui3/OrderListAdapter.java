/*
 * Backs an ExpandableListView with a list of orders: each group row is an order and each child row
 * is one of that order's jobs. Group and child ids are CRC32 checksums of the UTF-8 bytes of the
 * order or job id string. getGroupView and getChildView inflate a new layout on every call and
 * ignore convertView. Each builds a binding from the looked-up views and stores it in
 * orderItemBinding or jobItemBinding, so those fields always describe the row built last. Child
 * rows of non-active orders get a progress bar built in code from the job's status totals. It is a
 * FrameLayout of three stacked layers: separator lines, a fill image reaching the latest status
 * with a quantity, and one slot per status, with a circle wherever the quantity is non-zero.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SettingOrBinding;


import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

import app.view.ViewFinder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.Checksum;


import app.ui2.JobItemBinding;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public final class OrderListAdapter extends BaseExpandableListAdapter {

    public final OrderListTabFragmentRef fragmentRef;
    /**
     * Every getGroupView call installs a new group click listener on this shared list view.
     */
    public final ExpandableListView listView;
    /**
     * Raw list whose elements are cast to BackendData.Order. Group positions index straight into
     * it, and since the field is public and reassignable, the counts follow whatever list is
     * currently set.
     */
    public List orders;

    /**
     * Overwritten by every getGroupView call, so it holds only the group row built most recently.
     */
    public SettingOrBinding orderItemBinding;
    /**
     * Overwritten by every getChildView call, so it holds only the job row built most recently.
     */
    public JobItemBinding jobItemBinding;

    private final String TAG = "Log_" + OrderListAdapter.class.getSimpleName();

    public OrderListAdapter(ExpandableListView listView, List orders, OrderListTabFragmentRef fragmentRef) {
        this.listView = listView;
        this.orders = orders;
        this.fragmentRef = fragmentRef;
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Equals the length of the order's jobs array, which is the same array getChild and
        // getChildId index into.
        return ((BackendData.Order) orders.get(groupPosition)).getJobs().length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((BackendData.Order) orders.get(groupPosition)).getJobs()[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The order id's UTF-8 bytes go through CRC32, giving a 32-bit value in a long. Equal ids
        // therefore always give equal group ids, but two different ids can still share a checksum.
        byte[] bytes = ((BackendData.Order) orders.get(groupPosition)).getId().getBytes(Charsets.UTF_8);
        Checksum checksum = new CRC32();
        checksum.update(bytes, 0, bytes.length);
        return checksum.getValue();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Same CRC32 scheme applied to the job id string, so child ids carry the same collision
        // odds as group ids.
        byte[] bytes = ((BackendData.Order) orders.get(groupPosition)).getJobs()[childPosition].getId().getBytes(Charsets.UTF_8);
        Checksum checksum = new CRC32();
        checksum.update(bytes, 0, bytes.length);
        return checksum.getValue();
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list view not to rely on these ids staying tied to the same items across
        // data changes.
        return false;
    }

    // Builds the exception thrown when a required view is missing from an inflated layout.
    private static NullPointerException missingView(View root, int id) {
        // getResourceName gives the full package:type/entry name of the id, so the message names
        // exactly which view is absent.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
        // convertView is never reused, so a fresh order row is inflated on every call.
        View root = inflater.inflate(R.layout.port_list_item_order, parent, false);

        // Look up the views of the order row.
        TextView deliveryDateView = (TextView) ViewFinder.findChildViewById(root, R.id.order_list_deliverydate);
        // Every lookup below is required. A missing id throws at once with its resource name,
        // before any order data is bound.
        if (deliveryDateView == null) {
            throw missingView(root, R.id.order_list_deliverydate);
        }
        View informationView = ViewFinder.findChildViewById(root, R.id.order_list_information);
        if (informationView == null) {
            throw missingView(root, R.id.order_list_information);
        }
        TextView orderNameView = (TextView) ViewFinder.findChildViewById(root, R.id.order_list_ordername);
        if (orderNameView == null) {
            throw missingView(root, R.id.order_list_ordername);
        }
        ImageView overDeliveryDateView = (ImageView) ViewFinder.findChildViewById(root, R.id.order_list_over_deliverydate);
        if (overDeliveryDateView == null) {
            throw missingView(root, R.id.order_list_over_deliverydate);
        }
        ImageView priorityView = (ImageView) ViewFinder.findChildViewById(root, R.id.order_list_priority);
        if (priorityView == null) {
            throw missingView(root, R.id.order_list_priority);
        }
        LinearLayout titleLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.order_list_title);
        if (titleLayout == null) {
            throw missingView(root, R.id.order_list_title);
        }
        // Stored in a field, so after binding it describes only this latest group row.
        orderItemBinding = new SettingOrBinding((LinearLayout) root, deliveryDateView, informationView, orderNameView,
                overDeliveryDateView, priorityView, titleLayout, 4);

        BackendData.Order order = (BackendData.Order) orders.get(groupPosition);

        // Set order title background color (based on order status).
        ((LinearLayout) orderItemBinding.h).setBackgroundColor(order.isActive() ? Color.rgb(114, 114, 114) : Color.rgb(83, 90, 109));

        // Set delivery date; the time is left out when the seconds are 59.
        Context context = parent != null ? parent.getContext() : null;
        long time = order.getDeliveryDate().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.setTimeZone(TimeZone.getDefault());
        // For example, a delivery time of 17:30:59 shows only the numeric date without the year. A
        // delivery time of 17:30:00 shows the numeric date plus the time.
        int flags = calendar.get(Calendar.SECOND) == 59
                ? DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                : DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_TIME;
        ((TextView) orderItemBinding.d).setText(DateUtils.formatDateTime(context, time, flags));

        // Set print order name.
        ((TextView) orderItemBinding.e).setText(order.getName());

        // Show/hide order priority level.
        ((ImageView) orderItemBinding.g).setVisibility(!order.isActive() && order.getPriority() == BackendData.Order.Priority.High ? View.VISIBLE : View.INVISIBLE);

        // Show/hide order over delivery date.
        boolean overDeliveryDate = !order.isActive() && new Date().compareTo(order.getDeliveryDate()) > 0;
        ((ImageView) orderItemBinding.f).setVisibility(overDeliveryDate ? View.VISIBLE : View.INVISIBLE);

        // Order select click event.
        ((View) orderItemBinding.c).setOnClickListener(new OrderClickListener(this, order));

        // The listener is replaced on every call, so the one installed while building the most
        // recent group row is the one in effect.
        listView.setOnGroupClickListener(new ExpandableGroupClickListener(this));

        return  orderItemBinding.root();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // With no parent there is no context to inflate from or to read resources and window
        // metrics from, so no row is built.
        if (parent == null) {
            return null;
        }

        // As with group rows, convertView is ignored and each job row is inflated anew.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.port_list_item_job, parent, false);
        LinearLayout rootLayout = (LinearLayout) root;

        // Look up the views of the job row.
        TextView fileNameView = (TextView) ViewFinder.findChildViewById(root, R.id.order_list_filename);
        if (fileNameView == null) {
            throw missingView(root, R.id.order_list_filename);
        }
        LinearLayout fileNameInfoLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.order_list_filename_info);
        if (fileNameInfoLayout == null) {
            throw missingView(root, R.id.order_list_filename_info);
        }
        TextView jobStatusNameView = (TextView) ViewFinder.findChildViewById(root, R.id.order_list_JobStatusname);
        if (jobStatusNameView == null) {
            throw missingView(root, R.id.order_list_JobStatusname);
        }
        LinearLayout printStatusLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.order_list_print_status);
        if (printStatusLayout == null) {
            throw missingView(root, R.id.order_list_print_status);
        }
        LinearLayout printStatusInfoLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.order_list_print_status_info);
        if (printStatusInfoLayout == null) {
            throw missingView(root, R.id.order_list_print_status_info);
        }
        ImageView quantityTitleView = (ImageView) ViewFinder.findChildViewById(root, R.id.order_list_quantity_title);
        if (quantityTitleView == null) {
            throw missingView(root, R.id.order_list_quantity_title);
        }
        TextView quantityValueView = (TextView) ViewFinder.findChildViewById(root, R.id.order_list_quantity_value);
        if (quantityValueView == null) {
            throw missingView(root, R.id.order_list_quantity_value);
        }
        // The root layout is passed in two argument positions.
        jobItemBinding = new JobItemBinding(rootLayout, rootLayout, fileNameView, fileNameInfoLayout, jobStatusNameView,
                printStatusLayout, printStatusInfoLayout, quantityTitleView, quantityValueView);

        BackendData.Order order = (BackendData.Order) orders.get(groupPosition);
        BackendData.Order.Job job = order.getJobs()[childPosition];

        // Show print job name.
        fileNameView.setText(job.getFileName());

        // Show print job quantity.
        jobItemBinding.quantityValue.setText(String.valueOf(job.getQuantity()));

        // Display job progress or order information
        if (order.isActive()) {

            jobItemBinding.printStatus.setVisibility(View.GONE);
            jobItemBinding.jobStatusName.setVisibility(View.GONE);
            jobItemBinding.printStatusInfo.setVisibility(View.GONE);
            jobItemBinding.fileNameInfo.setWeightSum(0);

            return jobItemBinding.root;

        } else {
            // Get list of job status names from resources.
            List statusNames = CollectionsKt.emptyList();
            for (BackendData.Order.JobStatusTotal status : job.getStatuses()) {
                String id = status.getId();
                String name;
                switch (id) {
                    case "print-standby":
                        name = parent.getContext().getResources().getString(R.string.setting_standby);
                        statusNames = CollectionsKt.plus(statusNames, name);
                        break;
                    case "print-colormatching":
                        name = parent.getContext().getResources().getString(R.string.print_colormatching);
                        statusNames = CollectionsKt.plus(statusNames, name);
                        break;
                    case "print-waiting":
                        name = parent.getContext().getResources().getString(R.string.printing_standby);
                        statusNames = CollectionsKt.plus(statusNames, name);
                        break;
                    case "print-executing":
                        name = parent.getContext().getResources().getString(R.string.printing);
                        statusNames = CollectionsKt.plus(statusNames, name);
                        break;
                    case "print-completed":
                        name = parent.getContext().getResources().getString(R.string.printed);
                        statusNames = CollectionsKt.plus(statusNames, name);
                        break;
                    case "completed":
                        name = parent.getContext().getResources().getString(R.string.completed);
                        statusNames = CollectionsKt.plus(statusNames, name);
                        break;
                    default:
                        statusNames = CollectionsKt.plus(statusNames, status.getName());
                        break;
                }

            }

            // Clear progress view hierarchy
            if (jobItemBinding.printStatus.getChildCount() != 0) {
                jobItemBinding.printStatus.removeAllViews();
            }

            // Set up progress bar
            FrameLayout frameLayout = new FrameLayout(parent.getContext());

            // Job statuses
            BackendData.Order.JobStatusTotal[] statuses = job.getStatuses();

            // Get the current progress status (last status with a quantity)
            int latestIndex = -1;
            // latestIndex is the last status with a non-zero quantity. It stays -1 when every
            // quantity is 0.
            for (int i = statuses.length - 1; i >= 0; i--) {
                if (statuses[i].getQuantity() != 0) {
                    latestIndex = i;
                    break;
                }
            }

            // Get the screen pixel size
            int deviceWidth;
            // The width comes from the whole window (API 30 and later) or the real display size
            // (earlier), not from the parent. The bar therefore scales with the screen, not with
            // the list's own width.
            WindowManager windowManager = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                Rect rect = windowMetrics.getBounds();
                deviceWidth = rect.width();
            } else {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                deviceWidth = point.x;
            }

            // Get the pixel size for DP size conversion
            DisplayMetrics displayMetrics = parent.getContext().getResources().getDisplayMetrics();
            // At width 1080 and density 2: 626 - 2*8 - 2 = 608 px, and barHeight = 2*20 = 40 px.
            int barWidth = (int) (deviceWidth * 0.58) - (int) (displayMetrics.density*8) - 2;
            int barHeight = (int) (displayMetrics.density*20);

            RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
            frameLayoutParams.leftMargin = 0;
            frameLayoutParams.topMargin = 0;
            frameLayout.setLayoutParams(frameLayoutParams);

            // Sizes derived from the number of statuses
            int circleDiameter = (int) (displayMetrics.density*11);
            int separatorColor = Color.rgb(205, 205, 205);
            // One equal slot per status name, using integer division: 608 / 5 = 121 px, with the 3
            // px remainder dropped.
            int viewWidth = barWidth/statusNames.size();

            // Set up the separator lines
            LinearLayout separatorLines = new LinearLayout(parent.getContext());
            separatorLines.setPadding(0, 0, 0, 0);

            ImageView imageView = new ImageView(parent.getContext());
            imageView.setPadding(0, 0, 0, 0);
            imageView.setBackgroundColor(separatorColor);

            // Each separator is 1 dp wide and 8 dp shorter than the bar, with a 6 dp top margin
            // and a 2 dp bottom margin. At density 2 that gives a 2 px by 24 px line.
            RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams((int)displayMetrics.density, barHeight - (int) (displayMetrics.density*8));
            imageViewLayoutParams.leftMargin = 0;
            imageViewLayoutParams.topMargin = (int) (displayMetrics.density*6);
            imageViewLayoutParams.bottomMargin = (int) (displayMetrics.density*2);
            imageView.setLayoutParams(imageViewLayoutParams);

            // Add the first separator line
            separatorLines.addView(imageView);

            // One more separator line per status
            for (int i = 0; i < job.getStatuses().length; i++) {

                imageView = new ImageView(parent.getContext());
                imageView.setPadding(0, 0, 0, 0);
                imageView.setBackgroundColor(separatorColor);

                imageViewLayoutParams = new RelativeLayout.LayoutParams((int)displayMetrics.density,  barHeight - (int) (displayMetrics.density*8));
                imageViewLayoutParams.leftMargin = viewWidth - (int)displayMetrics.density;
                imageViewLayoutParams.topMargin = (int) (displayMetrics.density*6);
                imageViewLayoutParams.bottomMargin = (int) (displayMetrics.density*2);
                imageView.setLayoutParams(imageViewLayoutParams);

                separatorLines.addView(imageView);
            }

            // Separators form the bottom layer of the frame.
            frameLayout.addView(separatorLines);

            LinearLayout linearLayout = new LinearLayout(parent.getContext());
            linearLayout.setPadding(0, 0, 0, 0);

            imageView = new ImageView(parent.getContext());
            imageView.setPadding(0, 0, 0, 0);

            // The fill reaches the middle of the latest slot. With viewWidth 121 and latestIndex
            // 2: 2*121 + 60 = 302 px. The 1-unit left margin skips the first separator.
            imageViewLayoutParams = new RelativeLayout.LayoutParams(latestIndex * viewWidth + viewWidth / 2, barHeight);
            imageViewLayoutParams.leftMargin = (int) displayMetrics.density;

            imageViewLayoutParams.topMargin = 0;
            imageView.setLayoutParams(imageViewLayoutParams);

            // FIT_XY stretches the progress drawable to the computed width and the full bar
            // height.
            imageView.setImageResource(R.drawable.ic_order_list_progress);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            linearLayout.addView(imageView);

            // Fill the rear portion of the progress bar by calculating the rear area size
            imageView = new ImageView(parent.getContext());

            // An empty spacer after the fill. With barWidth 608, viewWidth 121 and latestIndex 2:
            // 608 - 123*2 + 60 = 422 px.
            imageViewLayoutParams = new RelativeLayout.LayoutParams(barWidth - (viewWidth + 2) * latestIndex + viewWidth / 2, barHeight);
            imageViewLayoutParams.leftMargin = 0;

            imageViewLayoutParams.topMargin = 0;
            imageView.setLayoutParams(imageViewLayoutParams);

            linearLayout.addView(imageView);

            // The fill layer is added second, so it draws above the separator lines.
            frameLayout.addView(linearLayout);

            linearLayout = new LinearLayout(parent.getContext());
            linearLayout.setPadding(0, 0, 0, 0);

            // Draw a circle progress bar based on the job statuses
            // Status count
            int statusCount = job.getStatuses().length;

            // Check if the circles are displayed consecutively
            boolean continuous = false;
            for (int i = 0; i < statusCount; i++) {

                // Currently pending
                if (job.getStatuses()[i].getQuantity() == 0) {
                    imageView = new ImageView(parent.getContext());
                    imageView.setPadding(0, 0, 0, 0);

                    imageViewLayoutParams = new RelativeLayout.LayoutParams(viewWidth, barHeight);
                    imageViewLayoutParams.leftMargin = 0;
                    imageViewLayoutParams.topMargin = 0;
                    imageView.setLayoutParams(imageViewLayoutParams);

                    imageView.setImageResource(R.drawable.ic_order_list_job_none);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    linearLayout.addView(imageView);
                    continuous = false;

                } else {
                    // Enter a white space before the circle when a margin is needed
                    if(viewWidth > circleDiameter) {
                        imageView = new ImageView(parent.getContext());
                        imageView.setPadding(0, 0, 0, 0);

                        imageViewLayoutParams = new RelativeLayout.LayoutParams((viewWidth - circleDiameter)/2, barHeight);
                        imageViewLayoutParams.leftMargin = 0;
                        imageViewLayoutParams.topMargin = 0;
                        imageView.setLayoutParams(imageViewLayoutParams);

                        imageView.setImageResource(R.drawable.ic_order_list_job_none);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        linearLayout.addView(imageView);
                    }

                    // draw a circle
                    imageView = new ImageView(parent.getContext());
                    imageView.setPadding(0, 0, 0, 0);

                    imageViewLayoutParams = new RelativeLayout.LayoutParams( circleDiameter, barHeight);
                    imageViewLayoutParams.leftMargin = 0;
                    imageViewLayoutParams.topMargin = 0;
                    imageView.setLayoutParams(imageViewLayoutParams);

                    // if it's a second or continuous circle
                    if(continuous) {
                        imageView.setImageResource(R.drawable.ic_order_list_job_active_flat);
                    } else {
                        imageView.setImageResource(R.drawable.ic_order_list_job_active_notch);
                        String val = String.format("%s",statusNames.get(i));
                        jobStatusNameView.setText(val);
                    }

                    // FIT_CENTER keeps the circle's aspect ratio inside its circleDiameter by
                    // barHeight box.
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    linearLayout.addView(imageView);

                    // if there is space after the circle to draw
                    if(viewWidth > circleDiameter) {
                        imageView = new ImageView(parent.getContext());
                        imageView.setPadding(0, 0, 0, 0);

                        imageViewLayoutParams = new RelativeLayout.LayoutParams((viewWidth - circleDiameter)/2, barHeight);
                        imageViewLayoutParams.leftMargin = 0;
                        imageViewLayoutParams.topMargin = 0;
                        imageView.setLayoutParams(imageViewLayoutParams);

                        imageView.setImageResource(R.drawable.ic_order_list_job_none);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        linearLayout.addView(imageView);
                    }

                    // Marks that the next non-zero status continues the current run.
                    continuous = true;
                }
            }

            // Circles form the top layer, drawn above the fill and the separators.
            frameLayout.addView(linearLayout);

            // The finished frame becomes the only child of the cleared printStatus layout.
            jobItemBinding.printStatus.addView(frameLayout);

            return jobItemBinding.root;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Job rows cannot be selected, so taps on them do not select anything.
        return false;
    }
}
