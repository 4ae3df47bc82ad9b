/*
 * A one-argument callback whose type code, fixed at construction, picks the activity reaction.
 * invoke casts the value by type: 0, 1 and 4 treat it as an ApiError for onCallback, while 2, 5
 * and codes above 6 treat it as a Boolean for onStateChanged. Type 3 saves a refresh token and
 * type 6 handles an AuthError inline. The helper methods switch on the same code again, so type 4
 * ends in the reset-to-login branch of onCallback. The logout path of type 5 builds a type-4
 * handler and a type-0 PortActivityFactory for its activation request.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;

import app.compat.AppCompatUtils;
import app.printer.ApiError;
import app.printer.AuthError;
import app.printer.NotificationViewModel;
import app.printer.ActivatePrintEndAction;
import app.printer.ServerConfig;
import app.ui2.NavHeaderBinding;
import app.ui3.AnalyticsAgreementFragment;
import app.ui3.BaseSettingsFragment;
import app.ui3.PortAgreementFragment;
import app.ui3.PrinterDetailFragment;
import app.ui3.TabbedPortFragment;

import app.context.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;





public final class PortActionHandler extends Lambda implements Function1 {
    /**
     * The creator must match this code to the value the callback receives, since invoke casts
     * without checking and a mismatch throws ClassCastException.
     */
    public final int type;
    public final PortActivity activity;

    public PortActionHandler(PortActivity portActivity, int type) {
        super(1);
        this.type = type;
        this.activity = portActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                onCallback((ApiError) value);
                break;
            case 1:
                onCallback((ApiError) value);
                break;
            case 2:
                onStateChanged((Boolean) value);
                break;
            case 3:
                String refreshToken = (String) value;
                // A null token throws here, so saveRefreshToken never receives null.
                Intrinsics.checkNotNullExpressionValue(refreshToken, "refreshToken");
                this.activity.saveRefreshToken(refreshToken);
                break;
            case 4:
                onCallback((ApiError) value);
                break;
            case 5:
                onStateChanged((Boolean) value);
                break;
            case 6:
                AuthError authError = (AuthError) value;
                PortActivity portActivity = this.activity;
                if (authError != null) {
                    // Branches on the AuthError constant's ordinal. Ordinal 10 calls
                    // onLoadingChanged(true) and shows the disconnected banner on a tabbed
                    // fragment. Every other constant restarts auth and clears the refreshing flag.
                    switch (((Enum) authError).ordinal()) {
                        case 10: {
                            portActivity.onLoadingChanged(true);
                            BaseSettingsFragment currentFragment = portActivity.getCurrentFragment();
                            // Only a TabbedPortFragment gets the banner; any other current
                            // fragment, or none, is left untouched.
                            if (currentFragment instanceof TabbedPortFragment) {
                                ((TabbedPortFragment) currentFragment).setNetworkDisconnectedVisible(true);
                            }
                            break;
                        }
                        default:
                            portActivity.getNotificationViewModel().startAuth();
                            portActivity.getNotificationViewModel().refreshing = false;
                            break;
                    }
                    // value is reused as a marker. It is non-null when an error was handled and null
                    // when authError was null.
                    value = Unit.INSTANCE;
                } else {
                    value = null;
                }
                // With no AuthError, onLoadingChanged(true) is still called, but the banner is
                // hidden instead of shown.
                if (value == null) {
                    portActivity.onLoadingChanged(true);
                    BaseSettingsFragment currentFragment = portActivity.getCurrentFragment();
                    if (currentFragment instanceof TabbedPortFragment) {
                        ((TabbedPortFragment) currentFragment).setNetworkDisconnectedVisible(false);
                    }
                }
                break;
            default:
                // Type codes above 6 land here and reach the default branch of onStateChanged,
                // which updates the notification settings item.
                onStateChanged((Boolean) value);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to a Boolean using the same type code as invoke. Type 2 updates the printer detail
     * screen, type 5 routes the user after a login change, and the remaining codes update the
     * settings menu.
     */
    public final void onStateChanged(Boolean state) {
        PortActivity portActivity = this.activity;
        switch (this.type) {
            case 2: {
                BaseSettingsFragment currentFragment = portActivity.getCurrentFragment();
                // The match compares full class names without regard to case, so a subclass of
                // PrinterDetailFragment does not match. A null state throws at the check below.
                if (currentFragment != null && StringsKt.equals(currentFragment.getClass().getName(), PrinterDetailFragment.class.getName(), true)) {
                    PrinterDetailFragment printerDetailFragment = (PrinterDetailFragment) currentFragment;
                    Intrinsics.checkNotNullExpressionValue(state, "state");
                    boolean connected = state.booleanValue();
                    // true means connected: the banner is hidden and the header VISIBLE. false
                    // shows the banner and makes the header INVISIBLE, which keeps its layout
                    // space.
                    printerDetailFragment.setNetworkDisconnectedVisible(!connected);
                    NavHeaderBinding navHeaderBinding = printerDetailFragment.navHeaderBinding;
                    // This throws when the header binding is null, after the banner has already
                    // been updated.
                    Intrinsics.checkNotNull(navHeaderBinding);
                    ((LinearLayout) navHeaderBinding.navHeader).setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
                }
                return;
            }
            case 5:
                // For type 5, a null state does nothing.
                if (state != null) {
                    boolean loggedIn = state.booleanValue();
                    if (loggedIn) {
                        // After a login, the forced login prompt flag is cleared before any
                        // routing.
                        AppCompatUtils.saveConfigBoolean(AppContext.get(), "KEY_FORCE_LOGIN_PROMPT", false);
                        // A non-empty value in updateUriLiveData skips all agreement checks and
                        // calls onLoadFinished. If the live data holds null, checkNotNull throws.
                        String pendingAction = (String) portActivity.getNotificationViewModel().updateUriLiveData.getValue();
                        Intrinsics.checkNotNull(pendingAction);
                        if (pendingAction.length() > 0) {
                            portActivity.onLoadFinished();
                        } else {
                            NotificationViewModel viewModel = portActivity.getNotificationViewModel();
                            boolean needsAgreement;
                            // Both region paths first require the privacy and terms flags, then
                            // differ in a third flag: overseas data transfer for ZH_RCN, the
                            // disclaimer elsewhere. A null third flag counts as agreed, so
                            // needsAgreement is false; only an explicit false opens
                            // PortAgreementFragment.
                            if (ServerConfig.isZhRcnRegion()) {
                                if (!viewModel.agreement.getPrivacyStatementCheckedFlag() || !viewModel.agreement.getTermsOfUseCheckedFlag()) {
                                    needsAgreement = true;
                                } else {
                                    Boolean consent = viewModel.agreement.getDataTransferOverseasCheckedFlag();
                                    needsAgreement = consent != null ? !consent.booleanValue() : false;
                                }
                            } else if (!viewModel.agreement.getPrivacyStatementCheckedFlag() || !viewModel.agreement.getTermsOfUseCheckedFlag()) {
                                needsAgreement = true;
                            } else {
                                Boolean consent = viewModel.agreement.getDisclaimerCheckedFlag();
                                needsAgreement = consent != null ? !consent.booleanValue() : false;
                            }
                            if (needsAgreement) {
                                portActivity.requestFragment(PortAgreementFragment.class);
                            } else {
                                SharedPreferences sharedPreferences = AppContext.get()
                                        .getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE);
                                // Missing preferences or a missing key give -1, which is below any
                                // version of 0 or more, so the analytics agreement is requested.
                                // For example, saved 2 with current 3 opens
                                // AnalyticsAgreementFragment, while saved 3 with current 3 calls
                                // proceedToMain.
                                int savedVersion = sharedPreferences != null
                                        ? sharedPreferences.getInt("KEY_PORT_ANALYTICS_VERSION", -1) : -1;
                                int currentVersion = AppContext.get().getResources().getInteger(R.integer.doc_ver_analytics);
                                ServerConfig.getEnvironment();
                                if (savedVersion < currentVersion) {
                                    portActivity.requestFragment(AnalyticsAgreementFragment.class);
                                } else {
                                    portActivity.proceedToMain();
                                }
                            }
                        }
                    } else {
                        // When not logged in, the type-4 handler and the type-0 factory, both of
                        // which call resetToLogin when invoked, are passed into the push
                        // activation call chain.
                        NotificationViewModel viewModel = portActivity.getNotificationViewModel();
                        PortActivityFactory portActivityFactory = new PortActivityFactory(portActivity, 0);
                        PortActionHandler portActionHandler = new PortActionHandler(portActivity, 4);
                        BackendData.PushNotificationInfo printerErrorInfo = viewModel.pushNotificationInfo;
                        BackendData.MobilePushNotifications printerErrorNotifications;
                        BackendData.PrinterErrorNotification printerError;
                        String printerErrorNotificationId;
                        // Each notification id is read through a chain of nullable objects, and
                        // any null link leaves that id null.
                        if (printerErrorInfo != null && (printerErrorNotifications = printerErrorInfo.getMobilePushNotifications()) != null && (printerError = printerErrorNotifications.getPrinterError()) != null) {
                            printerErrorNotificationId = printerError.getMobilePushNotificationId();
                        } else {
                            printerErrorNotificationId = null;
                        }
                        String printEndNotificationId = null;
                        BackendData.PushNotificationInfo printEndInfo = viewModel.pushNotificationInfo;
                        if (printEndInfo != null) {
                            BackendData.MobilePushNotifications printEndNotifications = printEndInfo.getMobilePushNotifications();
                            if (printEndNotifications != null) {
                                BackendData.PrintEndPushNotification printEnd = printEndNotifications.getPrintEnd();
                                if (printEnd != null) {
                                    printEndNotificationId = printEnd.getMobilePushNotificationId();
                                }
                            }
                        }
                        String accessToken = (String) viewModel.accessTokenLiveData.getValue();
                        BackendData.User user = (BackendData.User) viewModel.userLiveData.getValue();
                        boolean sent = false;
                        // All four values must be present. If any is missing, no request is made
                        // and the activity resets to login at once; when the request is sent, no
                        // reset happens here.
                        if (printerErrorNotificationId != null && printEndNotificationId != null && accessToken != null && user != null) {
                            viewModel.portalRepository.activatePushNotification(accessToken, user, printerErrorNotificationId, new ActivatePrintEndAction(viewModel, accessToken, user, printEndNotificationId, portActionHandler, portActivityFactory), portActionHandler);
                            sent = true;
                        }
                        if (!sent) {
                            PortActivity.resetToLogin(portActivity);
                        }
                    }
                }
                return;
            default:
                // In ZH_RCN the settings layout is GONE. The notification item is clickable
                // only when the state is true. Otherwise its text turns the opaque ARGB color
                // 0xFFCCCCCC, which is -3355444 as a signed int.
                if (state != null) {
                    boolean enabled = state.booleanValue();
                    boolean zhRcnRegion = ServerConfig.isZhRcnRegion();
                    // The settings layout's visibility depends only on the region and is set again
                    // on every state change.
                    portActivity.getActivityPortBinding().settingsLayout.setVisibility(zhRcnRegion ? View.GONE : View.VISIBLE);
                    portActivity.getActivityPortBinding().notificationSettingsItem.setClickable(enabled);
                    portActivity.getActivityPortBinding().notificationSettingsItem.setTextColor(enabled ? portActivity.getResources().getColor(R.color.browser_actions_text_color, null) : -3355444);
                }
                return;
        }
    }

    /**
     * Handles an ApiError by type: 0 shows a message, 1 sets loadingLive to false, and any other
     * code (4 from invoke) resets to login. Each branch throws on a null error first.
     */
    public final void onCallback(ApiError apiError) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(apiError, "it");
                AppContext.showMessage(this.activity);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(apiError, "it");
                this.activity.loadingLive.setValue(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(apiError, "it");
                PortActivity.resetToLogin(this.activity);
                return;
        }
    }
}
