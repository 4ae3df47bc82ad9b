/*
 * Handles a loaded BackendData.DeviceGroups value: it sorts the groups, packs the object into a
 * bundle and then asks the portal for the device list using the fragment's stored access token.
 * The request goes onto a shared request queue. Its success listener wraps a DevicesLoadedHandler,
 * which is given the ResultBundleHandler holding the bundle. Its failure listener forwards to a
 * SettingsErrorHandler. invoke returns Unit.INSTANCE whether or not a request was sent.
 */
package app.ui3;

import android.os.Bundle;


import app.printer.RequestQueueHolder;
import app.printer.DevicesLoadedHandler;
import app.printer.DevicesRequest;
import app.printer.PortalResponseListener;
import app.printer.NotificationViewModel;
import app.printer.PortalRepository;
import app.sort.BaseComparator;
import com.epson.port.backend.data.BackendData;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that receives DeviceGroups and requests the device list. The groups travel in a
 * bundle to the success handler.
 */
public final class DeviceGroupsCallback extends Lambda implements Function1 {

    /**
     * This fragment's view model supplies the token, user and repository, and both result handlers
     * are built around it.
     */
    public final NotificationSettingsFragment owner;

    public DeviceGroupsCallback(NotificationSettingsFragment notificationSettingsFragment) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.owner = notificationSettingsFragment;
    }

    @Override
    public final Object invoke(Object it) {
        BackendData.DeviceGroups deviceGroups = (BackendData.DeviceGroups) it;
        BackendData.DeviceGroup[] devGroups = deviceGroups.getDeviceGroups();
        // Sorting is skipped for zero or one group, where the order cannot change. With two or
        // more groups, the array returned by getDeviceGroups is reordered in place by
        // BaseComparator(4).
        if (devGroups.length > 1) {
            ArraysKt.sortWith(devGroups, new BaseComparator(4));
        }
        Bundle deviceGroupsBundle = new Bundle();
        // The whole DeviceGroups object is stored under the key "deviceGroups", not only its
        // array. ResultBundleHandler receives this bundle.
        deviceGroupsBundle.putSerializable("deviceGroups", deviceGroups);


        NotificationSettingsFragment fragment = owner;
        NotificationViewModel viewModel = fragment.getViewModel();
        ResultBundleHandler success = new ResultBundleHandler(deviceGroupsBundle, fragment);
        SettingsErrorHandler failure = new SettingsErrorHandler(fragment, 1);

        // With no access token, no request is made, neither handler is called, and Unit is still
        // returned.
        String token = (String) viewModel.accessTokenLiveData.getValue();
        if (token != null) {
            PortalRepository client = viewModel.portalRepository;

            // The user may be absent from userLiveData, and the value is handed to DevicesRequest
            // as read, null included.
            BackendData.User user = (BackendData.User) viewModel.userLiveData.getValue();
            DevicesLoadedHandler loadedHandler = new DevicesLoadedHandler(viewModel, token, success, failure);
            app.printer.ApiErrorForwarder errorCallback = new app.printer.ApiErrorForwarder(failure, 1);

            // The endpoint is the repository's mobile base URL with "/devices" appended, so a base
            // of "B" gives "B/devices".
            String url = (String) client.setting.mobileBaseUrl + "/devices";

            // Success goes through DevicesLoadedHandler. Failure goes through SettingsErrorHandler
            // into the same SettingsErrorHandler.
            PortalResponseListener successCallback = new PortalResponseListener(client, loadedHandler, 5);

            PortalResponseListener failureCallback = new PortalResponseListener(client, errorCallback, 6);

            DevicesRequest req = new DevicesRequest(url, successCallback, failureCallback, token, user, client);
            // The request is placed on the queue held by RequestQueueHolder for the repository's
            // context. invoke does not wait for a response here.
            RequestQueueHolder.companion.getInstance(client.context).enqueue(req);

        }

        return Unit.INSTANCE;
    }
}
