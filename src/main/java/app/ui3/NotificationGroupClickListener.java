/*
 * Handles three clicks on the printer notification screen, chosen by mode. Mode 0 shows a
 * cancelable list dialog of the fragment's groupNames, and the chosen index goes to selectGroup
 * through DialogClickListener mode 0. Mode 1 turns on each device in the adapter's filteredDevices
 * that is off, and any other mode turns off each one that is on. Both then show the progress view,
 * log the choice to analytics, collect the changed entries in the fragment's pending updates,
 * refresh each changed row and call processPendingUpdates once. An uninitialized groupNames,
 * binding, adapter or filteredDevices throws UninitializedPropertyAccessException.
 */
package app.ui3;

import android.view.View;

import app.analytics.AnalyticsTracker;
import com.epson.port.databinding.FragmentNotificationPrinterBinding;
import com.epson.port.PortApplication;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationGroupClickListener implements View.OnClickListener {
    /**
     * 0 opens the group picker, 1 enables all, and any other value disables all.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ PrinterNotificationFragment owner;

    public /* synthetic */ NotificationGroupClickListener(PrinterNotificationFragment printerNotificationFragment, int mode) {
        this.mode = mode;
        this.owner = printerNotificationFragment;
    }

    @Override public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PrinterNotificationFragment printerNotificationFragment = this.owner;
                Intrinsics.checkNotNullParameter(printerNotificationFragment, "this$0");
                // When mHost is null, activity stays null and no dialog is shown. groupNames is still
                // checked first, so an unset array throws even in that case.
                androidx.fragment.app.FragmentHostCallback fragmentHolder = printerNotificationFragment.mHost;
                androidx.fragment.app.FragmentActivity activity = fragmentHolder == null ? null : fragmentHolder.mActivity;
                String[] groupNames = printerNotificationFragment.groupNames;
                if (groupNames == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupNames");
                    throw null;
                }
                CharSequence[] items = groupNames;
                DialogClickListener dialogClickListener = new DialogClickListener(0, printerNotificationFragment);
                if (activity != null) {
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
                alertDialog.setCancelable(true);
                // Putting the items and the listener into the builder's AlertParams makes a list
                // dialog, and a tap reports the item's index as which.
                androidx.appcompat.app.AlertController.AlertParams params = alertDialog.P;
                params.mItems = items;
                params.mOnClickListener = dialogClickListener;
                alertDialog.create().show();
                }
                return;
            case 1:
                PrinterNotificationFragment printerNotificationFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(printerNotificationFragment2, "this$0");
                FragmentNotificationPrinterBinding binding = printerNotificationFragment2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress view is shown before any entry is changed.
                binding.progress.setVisibility(View.VISIBLE);
                AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                // Throws if the shared tracker has not been set.
                Intrinsics.checkNotNull(analyticsTracker);
                // Uses the same key as the disable branch, with the _on value instead of _off.
                analyticsTracker.logCustomDimension("port_notification_group", "port_notification_group_on");
                NotificationAdapter notificationAdapter = printerNotificationFragment2.adapter;
                if (notificationAdapter != null) {
                    ArrayList devices = notificationAdapter.filteredDevices;
                    if (devices == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceNotifications");
                        throw null;
                    }
                    // Cleared first, so the pending set holds only the entries changed by this
                    // click.
                    printerNotificationFragment2.getPendingUpdates().clear();
                    int size = devices.size();
                    for (int index = 0; index < size; index++) {
                        // Only entries that are off are touched. With states [on, off, off],
                        // indices 1 and 2 flip to on, go into pending updates and get
                        // notifyItemChanged(1) and (2); index 0 is left alone.
                        if (!((DeviceEntry) devices.get(index)).enabled) {
                            ((DeviceEntry) devices.get(index)).enabled = !((DeviceEntry) devices.get(index)).enabled;
                            printerNotificationFragment2.getPendingUpdates().add((DeviceEntry) devices.get(index));
                            NotificationAdapter notificationAdapter2 = printerNotificationFragment2.adapter;
                            if (notificationAdapter2 != null) {
                                // Each changed row is refreshed by its own index instead of
                                // rebinding the whole list.
                                notificationAdapter2.mObservable.notifyItemChanged(index);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                    // Runs once after the loop with all the changes, and still runs when every
                    // entry was already on and the set is empty.
                    printerNotificationFragment2.processPendingUpdates();
                    devices.size();
                    printerNotificationFragment2.getPendingUpdates().size();
                    return;
                }
                // Reached only when adapter is null.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                PrinterNotificationFragment printerNotificationFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(printerNotificationFragment3, "this$0");
                FragmentNotificationPrinterBinding binding2 = printerNotificationFragment3.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.progress.setVisibility(View.VISIBLE);
                AnalyticsTracker analyticsTracker2 = PortApplication.analyticsTracker;
                Intrinsics.checkNotNull(analyticsTracker2);
                analyticsTracker2.logCustomDimension("port_notification_group", "port_notification_group_off");
                NotificationAdapter notificationAdapter3 = printerNotificationFragment3.adapter;
                if (notificationAdapter3 != null) {
                    ArrayList devices = notificationAdapter3.filteredDevices;
                    if (devices == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceNotifications");
                        throw null;
                    }
                    printerNotificationFragment3.getPendingUpdates().clear();
                    int size = devices.size();
                    for (int index = 0; index < size; index++) {
                        // Mirrors mode 1: only entries that are on are turned off, so states [on,
                        // off, on] change indices 0 and 2.
                        if (((DeviceEntry) devices.get(index)).enabled) {
                            ((DeviceEntry) devices.get(index)).enabled = !((DeviceEntry) devices.get(index)).enabled;
                            printerNotificationFragment3.getPendingUpdates().add((DeviceEntry) devices.get(index));
                            NotificationAdapter notificationAdapter4 = printerNotificationFragment3.adapter;
                            if (notificationAdapter4 != null) {
                                notificationAdapter4.mObservable.notifyItemChanged(index);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                    // The same single commit of pending updates as in the enable branch.
                    printerNotificationFragment3.processPendingUpdates();
                    devices.size();
                    printerNotificationFragment3.getPendingUpdates().size();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
