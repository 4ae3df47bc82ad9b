/*
 * Adapter that lists devices with a notification toggle on each row. The constructor keeps the
 * full list and calls filterByPrinterId with an empty id, so filteredDevices is set before
 * RecyclerView asks for a count. filterByPrinterId narrows the rows to one device group and
 * refreshes the list. onCreateViewHolder inflates the row and finds its four required child views.
 * onBindViewHolder loads a model image from imageDir, sets the title and toggle state, and
 * attaches a click listener that carries a ToggleCallback. switchEnabled is read at bind time, so
 * a change reaches only the rows that are bound afterwards.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ItemBinding;
import app.view.ViewFinder;
import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Log tag
    public final String logTag;
    // All devices
    public final ArrayList allDevices;
    // Devices belonging to the selected printer group
    public ArrayList<DeviceEntry> filteredDevices;
    // Image directory
    public final String imageDir;
    // Listener
    public final PrinterNotificationFragmentRef fragmentRef;
    // True: Switches are clickable. False: Switches are not clickable.
    public boolean switchEnabled;

    public NotificationAdapter(ArrayList updateDeviceList, String dir, PrinterNotificationFragmentRef clickListener) {
        Intrinsics.checkNotNullParameter(updateDeviceList, "updateDeviceList");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        allDevices = updateDeviceList;
        imageDir = dir;
        this.fragmentRef = clickListener;
        logTag = ("Log_" + NotificationAdapter.class.getSimpleName());
        switchEnabled = true;
        // An empty id selects every device and sets filteredDevices before the first count or
        // bind.
        filterByPrinterId("");
    }

    // Number of items
    @Override
    public final int getItemCount() {
        ArrayList selectedDevices = filteredDevices;
        // After construction this is set, because the constructor calls filterByPrinterId, which
        // always assigns it.
        if (selectedDevices == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceNotifications");
            throw null;
        }
        return selectedDevices.size();
    }

    // Set item
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceBind = (DeviceViewHolder) holder;
        ArrayList selectedDeviceNotifications = filteredDevices;
        if (selectedDeviceNotifications == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceNotifications");
            throw null;
        }
        // RecyclerView passes a position from 0 up to getItemCount minus one.
        Object item = selectedDeviceNotifications.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "selectedDeviceNotifications[position]");
        DeviceEntry deviceNotification = (DeviceEntry) item;

        // Set product image: the file name is the model name without " Series" and whitespace, upper-cased
        String modelName = String.valueOf(deviceNotification.device.getDeviceSpecificInfo().getModelName());
        // Example: "Ab 12 series" becomes "Ab 12", then "Ab12", then "AB12.png".
        Pattern spacePatternSeries = Pattern.compile("\\s+Series", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Intrinsics.checkNotNullExpressionValue(spacePatternSeries, "compile(pattern, ensureUnicodeCase(option.value))");
        String modelNameRemoved = spacePatternSeries.matcher(modelName).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(modelNameRemoved, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        Pattern spacePattern = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(spacePattern, "compile(pattern)");
        String spaceResult = spacePattern.matcher(modelNameRemoved).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(spaceResult, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // Locale.ROOT makes the file name the same on every device language setting.
        String upperCaseModelName = spaceResult.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCaseModelName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // decodeFile returns null if the file is missing or cannot be decoded; the row then shows
        // the placeholder.
        Bitmap icon = BitmapFactory.decodeFile(imageDir + File.separator + upperCaseModelName + ".png");
        if (icon != null) {
            deviceBind.icon.setImageBitmap(icon);
        } else {
            deviceBind.icon.setImageResource(R.drawable.icon_printer_placeholder);
        }

        // Set display name.
        String displayName = deviceNotification.device.getDisplayName();
        Intrinsics.checkNotNullParameter(displayName, "title");
        deviceBind.title.setText(displayName);

        // Set toggle switch ON/OFF
        ToggleButton enableToggle = deviceBind.toggle;
        enableToggle.setChecked(deviceNotification.enabled);
        enableToggle.setEnabled(switchEnabled);
        // The callback captures this adapter, the row position and the entry, so a click updates
        // the right device.
        ToggleCallback toggleCallback = new ToggleCallback(this, position, deviceNotification);
        // The tag records the position on the toggle view.
        enableToggle.setTag(Integer.valueOf(position));
        enableToggle.setOnClickListener(new NotificationToggleListener(deviceBind, position, toggleCallback));
    }

    // Create item
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_printer, parent, false);
        // missingId holds the id being looked up, so the exception names the first view that is
        // absent; if item_icon is missing, the message ends with that id's resource name.
        int missingId = R.id.item_button;
        LinearLayout itemButton = (LinearLayout) ViewFinder.findChildViewById(view, R.id.item_button);
        if (itemButton != null) {
            missingId = R.id.item_icon;
            ImageView itemIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.item_icon);
            if (itemIcon != null) {
                missingId = R.id.item_state_switch;
                ToggleButton itemStateSwitch = (ToggleButton) ViewFinder.findChildViewById(view, R.id.item_state_switch);
                if (itemStateSwitch != null) {
                    missingId = R.id.item_title;
                    TextView itemTitle = (TextView) ViewFinder.findChildViewById(view, R.id.item_title);
                    if (itemTitle != null) {
                        // The inflated root must be a ConstraintLayout, or the cast throws.
                        ItemBinding binding = new ItemBinding((ConstraintLayout) view, itemButton, itemIcon, itemStateSwitch, itemTitle);
                        return new DeviceViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Select items according to the printer group
    public final void filterByPrinterId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A non-empty id turns on filtering; an empty one keeps every device.
        boolean printerIdExist = id.length() > 0;
        ArrayList devices = allDevices;
        if (printerIdExist) {
            ArrayList filteredNotifications = new ArrayList<>();
            Iterator iterator = devices.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                BackendData.PrinterInfoAdditional printerInfoAdditional = ((DeviceEntry) element).device.getPrinterInfoAdditional();
                // The comparison is case-sensitive. A device with no additional printer info or no
                // group id never matches, because the id here is not empty.
                if (StringsKt.equals(printerInfoAdditional != null ? printerInfoAdditional.getDeviceGroupId() : null, id, false)) {
                    filteredNotifications.add(element);
                }
            }
            // Matching entries keep their order from the full list.
            devices = filteredNotifications;
        }
        filteredDevices = devices;
        // Every row is rebound, so the list shows the new selection.
        notifyDataSetChanged();
    }
}
