package app.ui3;

import android.view.View;
import android.widget.ProgressBar;

import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.printer.AuthService;
import app.printer.DeviceGroupsHandler;
import app.printer.DeviceTokenRequest;
import app.printer.ErrorResponseCallback;
import app.printer.NotificationViewModel;
import app.printer.PushNotificationClient;
import app.ui2.BackendFactory;
import app.util.ColorResources;

import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

/**
 * One click listener shared by several screens. type decides how target is cast: 0
 * AnalyticsSettingsFragment, 1 InformationMenuFragment, 2 NotificationSettingsFragment. A
 * mismatched pair throws ClassCastException on the first click.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public SettingsClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                AnalyticsSettingsFragment analyticsSettingsFragment = (AnalyticsSettingsFragment) obj;
                int position = AnalyticsSettingsFragment.defaultPosition;
                ColorResources.checkNotNullParameter(analyticsSettingsFragment, "this$0");
                ActionBarHost actionBarHost = analyticsSettingsFragment.listener;
                if (actionBarHost != null) {
                    actionBarHost.onLoadStarted();
                    return;
                }
                return;
            }
            case 1: {
                InformationMenuFragment informationMenuFragment = (InformationMenuFragment) obj;
                int menuMode = InformationMenuFragment.mode;
                ColorResources.checkNotNullParameter(informationMenuFragment, "this$0");
                view.getId();
                int id = view.getId();
                // Each information row maps to its own FragmentState. Clicks from any other view
                // id are ignored.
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
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) obj;
                int zeroValue = NotificationSettingsFragment.ZERO_VALUE;
                ColorResources.checkNotNullParameter(notificationSettingsFragment, "this$0");
                BackendFactory backendFactory = notificationSettingsFragment.binding;
                if (backendFactory == null) {
                    // Reaching this point before the view binding exists throws instead of
                    // continuing with a null binding.
                    ColorResources.throwUninitializedPropertyAccessException("fragmentNotificationMainBinding");
                    throw null;
                }
                ((ProgressBar) backendFactory.eventStoreProvider).setVisibility(0);
                NotificationViewModel viewModel = notificationSettingsFragment.getViewModel();
                DeviceGroupsCallback deviceGroupsCallback = new DeviceGroupsCallback(notificationSettingsFragment);
                ResultHandler resultHandler = new ResultHandler(notificationSettingsFragment, 0);
                String token = (String) viewModel.accessTokenLiveData.getValue();
                // Without an auth token, no device-group request is sent.
                if (token != null) {
                    PushNotificationClient pushNotificationClient = viewModel.portalRepository;
                    Object userValue = viewModel.userLiveData.getValue();
                    // A user is required whenever a token is present; a null user throws here.
                    ColorResources.checkNotNull(userValue);
                    BackendData.User user = (BackendData.User) userValue;
                    BackendData.UsersMe usersMe = viewModel.usersMe;
                    if (usersMe == null) {
                        ColorResources.throwUninitializedPropertyAccessException("usersMe");
                        throw null;
                    }
                    String groupId = usersMe.getGroupId();
                    DeviceGroupsHandler deviceGroupsListener = new DeviceGroupsHandler(deviceGroupsCallback);
                    app.printer.ResultHandler errorListener = new app.printer.ResultHandler(resultHandler, 0);
                    pushNotificationClient.getClass();
                    ColorResources.checkNotNullParameter(groupId, "groupId");
                    // For groupId g1 the URL is the configured base URL followed by
                    // /groups/g1/devicegroups.
                    String url = (String) pushNotificationClient.setting.baseUrl + "/groups/" + groupId + "/devicegroups";
                    DeviceTokenRequest request = new DeviceTokenRequest(url, new ErrorResponseCallback(pushNotificationClient, deviceGroupsListener, 3), new ErrorResponseCallback(pushNotificationClient, errorListener, 4), token, user, pushNotificationClient);
                    // Success goes through DeviceGroupsCallback and failure through ResultHandler.
                    // Both are wrapped by ErrorResponseCallback before the request is queued.
                    AuthService.companion.getInstance(pushNotificationClient.context).enqueue(request);
                }
                return;
            }
        }
    }
}
