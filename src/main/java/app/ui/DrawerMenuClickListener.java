/*
 * Handles clicks on the activity's views, choosing the branch by the constructor's action number.
 * Action 0 requests the home fragment, 1 unlocks and opens the drawer, and 2 flips the home style
 * flag. Any other value treats the clicked view's id as a drawer menu item: it records the id,
 * closes the drawers and logs an analytics dimension. It then opens a help URL, starts an
 * activity, calls back into the activity, or shows a logout confirmation whose buttons use
 * DialogClickListener.
 */
package app.ui;

import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsTracker;
import app.context.AppContext;
import model.InfoType;
import app.printer.ServerConfig;
import app.ui3.HomeNavItem;

import com.epson.port.PortApplication;
import com.epson.port.R;
import com.epson.port.activity.InformationActivity;
import com.epson.port.activity.PortActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerMenuClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0, 1 and 2 are fixed actions, and every other value takes the
     * menu-item path, which reads the view id.
     */
    public final int action;
    public final PortActivity activity;

    public DrawerMenuClickListener(PortActivity portActivity, int action) {
        this.action = action;
        this.activity = portActivity;
    }

    @Override
    public final void onClick(View view) {
        PortActivity portActivity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(portActivity, "");
                portActivity.requestFragment(HomeNavItem.class);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(portActivity, "");
                // Looks up the drawer anchored at the start edge; the result is null if there is
                // none.
                View drawer = ((DrawerLayout) portActivity.getActivityPortBinding().drawer).findDrawerWithGravity(Gravity.START);
                if (drawer != null) {
                    DrawerLayout.isDrawerOpen(drawer);
                }
                ((DrawerLayout) portActivity.getActivityPortBinding().drawer).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                ((DrawerLayout) portActivity.getActivityPortBinding().drawer).open();
                // Re-applies the current style without toggling it, so opening the drawer leaves
                // homeStyle unchanged.
                portActivity.applyHomeOrLoginStyle(portActivity.homeStyle);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(portActivity, "");
                // The flag is flipped and stored before it is applied, so the field and the shown
                // style agree; two clicks bring back the original style.
                boolean toggled = !portActivity.homeStyle;
                portActivity.homeStyle = toggled;
                portActivity.applyHomeOrLoginStyle(toggled);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(portActivity, "");
                // Saved before the drawers close, so the activity keeps the picked id even when no
                // branch below matches it.
                portActivity.selectedMenuId = view.getId();
                ((DrawerLayout) portActivity.getActivityPortBinding().drawer).closeDrawers(false);
                int id = view.getId();
                // Each recognised id logs one custom dimension under the key port_menu before it
                // acts; an unrecognised id gets no log and nothing beyond the two steps above.
                if (id == R.id.menuitem_notification_settings) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    // Throws if the application has not yet created its analytics tracker, so menu
                    // clicks depend on that setup having run.
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "push_notification");
                } else if (id == R.id.menuitem_operating_manual) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "help");
                    String environment = ServerConfig.environment;
                    Context context = AppContext.get();
                    // The China region check comes before the environment check: a non-China
                    // production build gets s_prod_url_help, and any other non-China build gets
                    // s_deve_url_help.
                    String helpUrl = ServerConfig.isZhRcnRegion() ? context.getResources().getString(R.string.s_china_url_help) : ServerConfig.isProduction() ? context.getResources().getString(R.string.s_prod_url_help) : context.getResources().getString(R.string.s_deve_url_help);
                    Intrinsics.checkNotNullExpressionValue(helpUrl, "when {\n\t\t\tisTargetAreaCN\u2026s_deve_url_help)\n\t\t\t}\n\t\t}");
                    ServerConfig.getEnvironment();
                    portActivity.openUrl(helpUrl);
                } else if (id == R.id.menuitem_license) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "eula");
                    Intent intent = new Intent(portActivity, InformationActivity.class);
                    // InformationActivity reads the info type from this extra key; the analytics
                    // item below opens the same activity with INFO_ANALYTICS.
                    intent.putExtra("KEY_INFO_TYPE", InfoType.INFO_LICENSE);
                    portActivity.startActivity(intent);
                } else if (id == R.id.menuitem_oss) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "oss_license");
                    portActivity.startActivity(new Intent(portActivity, OssLicensesMenuActivity.class));
                } else if (id == R.id.menuitem_tos) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "terms_of_use");
                    portActivity.onShown();
                } else if (id == R.id.menuitem_privacy) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "privacy_statement");
                    portActivity.onLoadStarted();
                } else if (id == R.id.menuitem_analytics) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "ga_terms_of_use");
                    Intent intent = new Intent(portActivity, InformationActivity.class);
                    intent.putExtra("KEY_INFO_TYPE", InfoType.INFO_ANALYTICS);
                    portActivity.startActivity(intent);
                } else if (id == R.id.menuitem_disclaimer) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "port_disclaimer");
                    portActivity.onRefresh();
                } else if (id == R.id.menuitem_logout) {
                    AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker);
                    analyticsTracker.logCustomDimension("port_menu", "loguot");
                    // Action 0 confirms logout by clearing the stored dialog, marking the app
                    // logged out and restarting authentication; action 1 only clears the stored
                    // dialog.
                    DialogClickListener confirmListener = new DialogClickListener(portActivity, 0);
                    DialogClickListener cancelListener = new DialogClickListener(portActivity, 1);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(portActivity);
                    // Because the dialog cannot be cancelled, only its two buttons close it, and
                    // each button resets portActivity.dialog to null.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setMessage(R.string.str_logout);
                    dialogBuilder.setPositiveButton(R.string.str_ok, confirmListener);
                    dialogBuilder.setNegativeButton(R.string.str_cancel, cancelListener);
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    // Assigned after show; the button handlers set it back to null.
                    portActivity.dialog = dialog;
                }
                break;
            }
        }
    }
}
