/*
 * Holds the views of one job row that stay in use: the root, the file name info and print status
 * layouts, the status name and the quantity value. The constructor takes all nine views the row
 * has but keeps only six of them.
 */
package app.ui2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of port_list_item_job, one job row of the order list: the views the adapter fills.
 */
public final class JobItemBinding {
    public final LinearLayout root;
    public final LinearLayout fileNameInfo;
    public final TextView jobStatusName;
    public final LinearLayout printStatus;
    public final LinearLayout printStatusInfo;
    public final TextView quantityValue;

    // The second layout is the root again, and the adapter fills the file name and the quantity
    // icon through its own references, so those three are not kept.
    public JobItemBinding(LinearLayout root, LinearLayout rootLayout, TextView fileName, LinearLayout fileNameInfo, TextView jobStatusName,
            LinearLayout printStatus, LinearLayout printStatusInfo, ImageView quantityTitle, TextView quantityValue) {
        // fileNameInfo is kept even though the fileName text view is not.
        this.root = root;
        this.fileNameInfo = fileNameInfo;
        this.jobStatusName = jobStatusName;
        this.printStatus = printStatus;
        this.printStatusInfo = printStatusInfo;
        this.quantityValue = quantityValue;
    }
}
