/*
 * Routes clicks from three settings screens. Type 0 asks the analytics settings host to start
 * loading. Type 1 maps the clicked view's id on the information menu to one of five function
 * states. Type 2 shows a progress bar on the notification settings screen and queues a
 * device-groups request for the user's group. Any other type does nothing.
 */
package app.ui3;

import android.view.View;
import android.widget.ProgressBar;

import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.printer.RequestQueueHolder;
import app.printer.DeviceGroupsHandler;
import app.printer.DeviceGroupsRequest;
import app.printer.PortalResponseListener;
import app.printer.NotificationViewModel;
import app.printer.PortalRepository;
import app.ui2.ContentBinding;

import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by several screens. type decides how target is cast: 0
 * AnalyticsSettingsFragment, 1 InformationMenuFragment, 2 NotificationSettingsFragment. A
 * mismatched pair throws ClassCastException on the first click.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public SettingsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0: {
                AnalyticsSettingsFragment analyticsSettingsFragment = (AnalyticsSettingsFragment) target;
                Intrinsics.checkNotNullParameter(analyticsSettingsFragment, "this$0");
                ActionBarHost actionBarHost = analyticsSettingsFragment.listener;
                if (actionBarHost != null) {
                    actionBarHost.onLoadStarted();
                    return;
                }
                return;
            }
            case 1: {
                InformationMenuFragment informationMenuFragment = (InformationMenuFragment) target;
                Intrinsics.checkNotNullParameter(informationMenuFragment, "this$0");
                // The first getId result is discarded; only the second call is used.
                view.getId();
                int id = view.getId();
                // license maps to FUNCTION_1, privacy to 2, oss to 3, usersurvey to 4 and appver
                // to 5. Any other id, or a missing host, leaves the click ignored.
                if (id == R.id.item_license) {
                    ActionBarHost actionBarHost2 = informationMenuFragment.listener;
                    if (actionBarHost2 != null) {
                        actionBarHost2.onFragmentStateChanged(informationMenuFragment, FragmentState.STATE_FUNCTION_1, null);
                        return;
                    }
                    return;
                }
                if (id == R.id.item_privacy) {
                    ActionBarHost actionBarHost3 = informationMenuFragment.listener;
                    if (actionBarHost3 != null) {
                        actionBarHost3.onFragmentStateChanged(informationMenuFragment, FragmentState.STATE_FUNCTION_2, null);
                        return;
                    }
                    return;
                }
                if (id == R.id.item_oss) {
                    ActionBarHost actionBarHost4 = informationMenuFragment.listener;
                    if (actionBarHost4 != null) {
                        actionBarHost4.onFragmentStateChanged(informationMenuFragment, FragmentState.STATE_FUNCTION_3, null);
                        return;
                    }
                    return;
                }
                if (id == R.id.item_usersurvey) {
                    ActionBarHost actionBarHost5 = informationMenuFragment.listener;
                    if (actionBarHost5 != null) {
                        actionBarHost5.onFragmentStateChanged(informationMenuFragment, FragmentState.STATE_FUNCTION_4, null);
                        return;
                    }
                    return;
                }
                if (id == R.id.item_appver) {
                    ActionBarHost actionBarHost6 = informationMenuFragment.listener;
                    if (actionBarHost6 != null) {
                        actionBarHost6.onFragmentStateChanged(informationMenuFragment, FragmentState.STATE_FUNCTION_5, null);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) target;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                ContentBinding contentBinding = notificationSettingsFragment.binding;
                // A null binding throws UninitializedPropertyAccessException before the progress
                // bar is shown.
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
                    throw null;
                }
                ((ProgressBar) contentBinding.toolbarLayoutOrProgressBar).setVisibility(View.VISIBLE);
                NotificationViewModel viewModel = notificationSettingsFragment.getViewModel();
                DeviceGroupsCallback deviceGroupsCallback = new DeviceGroupsCallback(notificationSettingsFragment);
                SettingsErrorHandler errorHandler = new SettingsErrorHandler(notificationSettingsFragment, 0);
                String token = (String) viewModel.accessTokenLiveData.getValue();
                if (token != null) {
                    PortalRepository pushNotificationClient = viewModel.portalRepository;
                    Object userValue = viewModel.userLiveData.getValue();
                    // Once a token exists, the user value must be set too, or checkNotNull throws
                    // NullPointerException.
                    Intrinsics.checkNotNull(userValue);
                    BackendData.User user = (BackendData.User) userValue;
                    BackendData.UsersMe usersMe = viewModel.usersMe;
                    // Throws UninitializedPropertyAccessException when usersMe was never loaded,
                    // and no request is sent.
                    if (usersMe == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("usersMe");
                        throw null;
                    }
                    String groupId = usersMe.getGroupId();
                    DeviceGroupsHandler deviceGroupsListener = new DeviceGroupsHandler(deviceGroupsCallback);
                    app.printer.ApiErrorForwarder errorListener = new app.printer.ApiErrorForwarder(errorHandler, 0);
                    // The discarded getClass call throws NullPointerException if the repository is
                    // null, before the URL is built.
                    pushNotificationClient.getClass();
                    Intrinsics.checkNotNullParameter(groupId, "groupId");
                    // The URL is built from the repository base URL: a base of "B" and a group id
                    // of "g1" give "B/groups/g1/devicegroups".
                    String url = (String) pushNotificationClient.setting.baseUrl + "/groups/" + groupId + "/devicegroups";
                    // The token and user travel with the request, and the same repository backs
                    // both response wrappers.
                    DeviceGroupsRequest request = new DeviceGroupsRequest(url, new PortalResponseListener(pushNotificationClient, deviceGroupsListener, 3), new PortalResponseListener(pushNotificationClient, errorListener, 4), token, user, pushNotificationClient);
                    // Success goes through DeviceGroupsCallback and failure through SettingsErrorHandler.
                    // Both are wrapped by PortalResponseListener before the request is queued.
                    RequestQueueHolder.companion.getInstance(pushNotificationClient.context).enqueue(request);
                }
                return;
            }
        }
    }
}
