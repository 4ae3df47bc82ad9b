/*
 * Handles clicks on the share button and on the action-bar tab buttons of a TabbedPortFragment,
 * chosen by the integer kind. Kind 0 passes a view to LayoutUtils.share at most once per second
 * and logs which screen shared; that view is the nav header for PrinterDetailFragment and the web
 * view otherwise. Any other kind maps the clicked button id to a FragmentState, notifies the
 * fragment's listener with a bundle that may carry the offline flag, and logs a "source_target"
 * transition label. Both paths read fragment state, and the share path also writes lastUpdateTime.
 */
package app.ui3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.navigation.FragmentState;
import app.util.GlobalLayoutListener;
import app.util.LayoutUtils;

import com.epson.port.PortApplication;
import com.epson.port.R;

public final class NavClickListener implements View.OnClickListener {

    // ----- instance data -----

    public final int kind;                       // listener type indicator
    /**
     * Supplies the binding, listener, timestamp and offline flag used here; its concrete class
     * also decides which analytics labels are logged.
     */
    public final TabbedPortFragment fragment;    // reference to controlling fragment


    // ----- constructor -----

    public NavClickListener(final TabbedPortFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    // ----- callbacks -----

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0: {              // ----- share button, ignores clicks within one second
                // lastUpdateTime changes only when a share goes through; after a share at 5000 ms,
                // a click at 5800 is ignored and one at 6000 passes.
                if (System.currentTimeMillis() - fragment.lastUpdateTime >= 1000L) {
                    fragment.lastUpdateTime = System.currentTimeMillis();
                    final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    final ViewGroup sharedView = fragment instanceof PrinterDetailFragment
                            ? (LinearLayout) fragment.binding.navHeader.root
                            : fragment.binding.webView;
                    sharedView.getWidth();
                    sharedView.getHeight();
                    // A view with zero width or height has not been laid out yet, so sharing is
                    // deferred to a global layout listener given the same view and activity.
                    if (sharedView.getWidth() > 0 && sharedView.getHeight() > 0) {
                        LayoutUtils.share(sharedView, activity);
                    } else {
                        // wait until the view has been laid out
                        final ViewTreeObserver viewTreeObserver = sharedView.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(sharedView, activity));
                    }
                    // Class names are compared whole, ignoring only case, so a subclass of one of
                    // these fragments matches none of them and logs nothing.
                    final String clazzName = fragment.getClass().getName();
                    if (clazzName.equalsIgnoreCase(HomeNavItem.class.getName())) {
                        PortApplication.analyticsTracker.logCustomDimension("port_share_tab", "home");
                    } else if (clazzName.equalsIgnoreCase(PrinterDetailFragment.class.getName())) {
                        PortApplication.analyticsTracker.logCustomDimension("port_share_tab", "pf");
                    } else if (clazzName.equalsIgnoreCase(PrinterListRoute.class.getName())) {
                        PortApplication.analyticsTracker.logCustomDimension("port_share_tab", "printers");
                    } else if (clazzName.equalsIgnoreCase(ReportRoute.class.getName())) {
                        PortApplication.analyticsTracker.logCustomDimension("port_share_tab", "report");
                    }
                }
                break;
            }

            default: {             // ----- action bar tab buttons
                view.getId();
                // These flags describe the source screen and combine with the clicked button into
                // the label; for example, a printers-tab click from ReportRoute gives
                // "report_printers".
                final String clazzName = fragment.getClass().getName();
                final boolean isHome = clazzName.equalsIgnoreCase(HomeNavItem.class.getName());
                final boolean isPF = clazzName.equalsIgnoreCase(PrinterDetailFragment.class.getName());
                final boolean isPrinters = clazzName.equalsIgnoreCase(PrinterListRoute.class.getName());
                final boolean isReport = clazzName.equalsIgnoreCase(ReportRoute.class.getName());
                // Stays empty when the clicked id matches no tab button or the fragment is none of
                // the four classes, and then nothing is logged.
                String nextLabel = "";
                if (view.getId() == R.id.port_actionbar_item_home) {
                    view.toString();
                    final Bundle args = new Bundle();
                    // The offline flag is left out when the source is PrinterDetailFragment, so
                    // the receiver gets an empty bundle in that case.
                    if (!isPF) {
                        args.putBoolean("KEY_NETWORK_OFFLINE_STATE_1", fragment.isNetworkDisconnectedVisible());
                    }
                    if (fragment.listener != null) {
                        fragment.listener.onFragmentStateChanged(fragment, FragmentState.STATE_FUNCTION_TAB_HOME, args);
                    }
                    if (isHome) nextLabel = "home_home";
                    if (isPF) nextLabel = "pf_home";
                    if (isPrinters) nextLabel = "printers_home";
                    if (isReport) nextLabel = "report_home";
                } else if (view.getId() == R.id.port_actionbar_item_printer) {
                    view.toString();
                    Bundle args = new Bundle();
                    if (!isPF) {
                        args.putBoolean("KEY_NETWORK_OFFLINE_STATE_1", fragment.isNetworkDisconnectedVisible());
                    }
                    if (fragment.listener != null) {
                        fragment.listener.onFragmentStateChanged(fragment, FragmentState.STATE_FUNCTION_TAB_PRINTER, args);
                    }
                    if (isHome) nextLabel = "home_printers";
                    if (isPF) nextLabel = "pf_printers";
                    if (isPrinters) nextLabel = "printers_printers";
                    if (isReport) nextLabel = "report_printers";
                } else if (view.getId() == R.id.port_actionbar_item_report) {
                    view.toString();
                    Bundle args = new Bundle();
                    if (!isPF) {
                        args.putBoolean("KEY_NETWORK_OFFLINE_STATE_1", fragment.isNetworkDisconnectedVisible());
                    }
                    if (fragment.listener != null) {
                        fragment.listener.onFragmentStateChanged(fragment, FragmentState.STATE_FUNCTION_TAB_REPORT, args);
                    }
                    if (isHome) nextLabel = "home_report";
                    if (isPF) nextLabel = "pf_report";
                    if (isPrinters) nextLabel = "printers_report";
                    if (isReport) nextLabel = "report_report";
                } else if (view.getId() == R.id.port_actionbar_item_order) {
                    view.toString();
                    Bundle args = new Bundle();
                    // Unlike the other three tabs, the order tab always includes the offline flag,
                    // even when the source is PrinterDetailFragment.
                    args.putBoolean("KEY_NETWORK_OFFLINE_STATE_1", fragment.isNetworkDisconnectedVisible());
                    if (fragment.listener != null) {
                        fragment.listener.onFragmentStateChanged(fragment, FragmentState.STATE_FUNCTION_TAB_PRODUCTION_FLOW, args);
                    }
                    // The order button's target is labelled "pf", matching the production-flow
                    // state sent above.
                    if (isHome) nextLabel = "home_pf";
                    if (isPF) nextLabel = "pf_pf";
                    if (isPrinters) nextLabel = "printers_pf";
                    if (isReport) nextLabel = "report_pf";
                }
                if (nextLabel.length() > 0) {
                    PortApplication.analyticsTracker.logCustomDimension("port_tab_transition", nextLabel);
                }
                break;
            }
        }
    }
}
