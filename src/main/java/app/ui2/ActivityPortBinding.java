/*
 * builds a typed holder for the activity_port view tree by inflating the layout and resolving
 * every required child by resource ID. inflate walks the IDs in a fixed order through nested null
 * checks. Views under the included app bar and navigation header are searched from those included
 * roots and packed into ContentBinding, PairHolder, TabItemBinding and NavHeaderBinding before the
 * top-level binding is built. The first lookup that comes back null drops out of the nesting to a
 * throw that names the ID last stored in the matching tracking variable, so no partly built
 * binding is ever returned. The two constructors only copy their arguments.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.epson.port.R;
import com.epson.port.view.PortToolbar;
import com.google.android.gms.internal.measurement.PairHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import app.view.ViewFinder;
import widgets.TabItemBinding;

/**
 * holds the views of the activity_port layout plus the bindings built for its included app bar and
 * navigation header. Instances from inflate always carry the same DrawerLayout in root and drawer,
 * a ContentBinding in contentBinding and a NavHeaderBinding in navHeaderBinding
 */
public final class ActivityPortBinding {
    /**
     * typed Object so both constructors can fill it. inflate stores a ContentBinding here, the
     * all-TextView constructor stores a TextView, so check the type before casting
     */
    public final Object contentBinding;
    /**
     * from inflate this is the same DrawerLayout as root; the field is typed View, so cast it
     * before making drawer-specific calls.
     */
    public final View drawer;
    /**
     * the top of the inflated tree: a DrawerLayout when built by inflate and a TextView when built
     * by the all-TextView constructor.
     */
    public final View root;

    /**
     * from inflate, the LinearLayout with ID menuitem_settings_layout; it is checked after
     * privacyItem and before tosItem.
     */
    public final LinearLayout settingsLayout;
    /**
     * found by port_debug_layout on the outer tree, but only after the whole app bar has been
     * resolved, so a missing app bar view is reported before a missing debug layout.
     */
    public final LinearLayout debugLayout;

    /**
     * menu item TextViews, each required; inflate checks them in the order analytics, disclaimer,
     * license, logout, notification settings, operating manual, oss, privacy, then the settings
     * layout and tos, and reports the first one missing.
     */
    public final TextView analyticsItem;
    public final TextView disclaimerItem;
    public final TextView licenseItem;
    public final TextView logoutItem;
    public final TextView notificationSettingsItem;
    public final TextView operatingManualItem;
    public final TextView ossItem;
    public final TextView privacyItem;
    public final TextView tosItem;
    /**
     * typed View: inflate stores the NavigationView found by nav_view here, and the all-TextView
     * constructor stores a TextView.
     */
    public final View navigationView;
    /**
     * typed Object like contentBinding: inflate stores a NavHeaderBinding built from the
     * port_nav_header include, and the all-TextView constructor stores a TextView, so check the
     * type before casting.
     */
    public final Object navHeaderBinding;

    /**
     * the constructor inflate uses. The call at the end of inflate must follow this argument
     * order, with the app bar views already grouped into contentBinding and the header views into
     * navHeaderBinding.
     */
    public ActivityPortBinding(
        DrawerLayout root,
        DrawerLayout drawer,
        TextView analyticsItem,
        TextView disclaimerItem,
        TextView licenseItem,
        TextView logoutItem,
        TextView notificationSettingsItem,
        TextView operatingManualItem,
        TextView ossItem,
        TextView privacyItem,
        LinearLayout settingsLayout,
        TextView tosItem,
        NavigationView navigationView,
        ContentBinding contentBinding,
        LinearLayout debugLayout,
        NavHeaderBinding navHeaderBinding
    ) {
        this.root = root;
        this.drawer = drawer;
        this.analyticsItem = analyticsItem;
        this.disclaimerItem = disclaimerItem;
        this.licenseItem = licenseItem;
        this.logoutItem = logoutItem;
        this.notificationSettingsItem = notificationSettingsItem;
        this.operatingManualItem = operatingManualItem;
        this.ossItem = ossItem;
        this.privacyItem = privacyItem;
        this.settingsLayout = settingsLayout;
        this.tosItem = tosItem;
        this.navigationView = navigationView;
        this.contentBinding = contentBinding;
        this.debugLayout = debugLayout;
        this.navHeaderBinding = navHeaderBinding;
    }

    /**
     * fills every field from plain views, with settingsLayout and debugLayout as LinearLayouts and
     * all others as TextViews, so the Object-typed contentBinding and navHeaderBinding then hold
     * TextViews rather than bindings. Its parameter order differs from the other constructor, so
     * match arguments by name, not by position.
     */
    public ActivityPortBinding(
        LinearLayout settingsLayout,
        LinearLayout debugLayout,
        TextView analyticsItem,
        TextView disclaimerItem,
        TextView licenseItem,
        TextView logoutItem,
        TextView notificationSettingsItem,
        TextView operatingManualItem,
        TextView ossItem,
        TextView privacyItem,
        TextView tosItem,
        TextView root,
        TextView drawer,
        TextView navigationView,
        TextView contentBinding,
        TextView navHeaderBinding
    ) {
        this.settingsLayout = settingsLayout;
        this.debugLayout = debugLayout;
        this.analyticsItem = analyticsItem;
        this.disclaimerItem = disclaimerItem;
        this.licenseItem = licenseItem;
        this.logoutItem = logoutItem;
        this.notificationSettingsItem = notificationSettingsItem;
        this.operatingManualItem = operatingManualItem;
        this.ossItem = ossItem;
        this.privacyItem = privacyItem;
        this.tosItem = tosItem;
        this.root = root;
        this.drawer = drawer;
        this.navigationView = navigationView;
        this.contentBinding = contentBinding;
        this.navHeaderBinding = navHeaderBinding;
    }

    /**
     * returns a binding only when every required view exists. Otherwise it throws
     * NullPointerException with the message "Missing required view with ID: " followed by the
     * resource name of the first view that was missing.
     */
    public static ActivityPortBinding inflate(LayoutInflater layoutInflater) {
        // a null parent with attachToRoot false gives a detached tree whose root is the layout's
        // top view, and the caller decides where to attach it.
        View view = layoutInflater.inflate(R.layout.activity_port, null, false);
        // the layout's top view must be a DrawerLayout, or this cast throws ClassCastException
        // before any lookup runs.
        DrawerLayout root = (DrawerLayout) view;
        // holds the ID of the outer-tree view now being looked up; each step writes it before
        // searching so the throw at the end of the method names the view that was missing.
        // Example: if menuitem_license comes back null, id still equals R.id.menuitem_license when
        // control falls out of the nested ifs.
        int id;

        id = R.id.menuitem_analytics;
        TextView analyticsItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_analytics);
        if (analyticsItem != null) {
            id = R.id.menuitem_disclaimer;
            TextView disclaimerItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_disclaimer);
            if (disclaimerItem != null) {
                id = R.id.menuitem_license;
                TextView licenseItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_license);
                if (licenseItem != null) {
                    id = R.id.menuitem_logout;
                    TextView logoutItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_logout);
                    if (logoutItem != null) {
                        id = R.id.menuitem_notification_settings;
                        TextView notificationSettingsItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_notification_settings);
                        if (notificationSettingsItem != null) {
                            id = R.id.menuitem_operating_manual;
                            TextView operatingManualItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_operating_manual);
                            if (operatingManualItem != null) {
                                id = R.id.menuitem_oss;
                                TextView ossItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_oss);
                                if (ossItem != null) {
                                    id = R.id.menuitem_privacy;
                                    TextView privacyItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_privacy);
                                    if (privacyItem != null) {
                                        id = R.id.menuitem_settings_layout;
                                        LinearLayout settingsLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.menuitem_settings_layout);
                                        if (settingsLayout != null) {
                                            id = R.id.menuitem_tos;
                                            TextView tosItem = (TextView) ViewFinder.findChildViewById(view, R.id.menuitem_tos);
                                            if (tosItem != null) {
                                                id =  R.id.nav_view;
                                                NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(view, R.id.nav_view);
                                                if(navigationView != null) {
                                                    id = R.id.port_app_bar;
                                                    // the included app bar is itself found by ID; if it
                                                    // is absent, id stays R.id.port_app_bar and the
                                                    // final throw reports it.
                                                    View viewPortAppBar = ViewFinder.findChildViewById(view, id);
                                                    if(viewPortAppBar != null) {
                                                        // views inside the included app bar report their own missing IDs
                                                        int appBarId = R.id.appbar;
                                                        // from here on, lookups run against viewPortAppBar
                                                        // rather than the outer tree. Their IDs go into
                                                        // appBarId, so the throw just after this block
                                                        // reports them instead of the final one.
                                                        AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(viewPortAppBar, appBarId);
                                                        if (appBar != null) {
                                                            // the included app bar root must be a
                                                            // CoordinatorLayout. It is passed to ContentBinding
                                                            // twice, as the first and third argument
                                                            CoordinatorLayout coordinator = (CoordinatorLayout) viewPortAppBar;
                                                            // appBarId is reused here: port_content is searched
                                                            // inside the app bar, and a null result falls
                                                            // through to the same appBarId throw.
                                                            appBarId = R.id.port_content;
                                                            View viewPortContent = ViewFinder.findChildViewById(viewPortAppBar, appBarId);
                                                            if (viewPortContent != null) {
                                                                // the container gets its own variable and an
                                                                // immediate throw because it is searched inside
                                                                // viewPortContent, so its resource name is read
                                                                // through that view.
                                                                int containerId = R.id.container;

                                                                FragmentContainerView container = (FragmentContainerView) ViewFinder.findChildViewById(viewPortContent, containerId);
                                                                if (container == null) {
                                                                    // example: a missing container produces the message
                                                                    // prefix plus the name getResourceName returns for
                                                                    // R.id.container, in Android's package:type/entry
                                                                    // form.
                                                                    String missingName = viewPortContent.getResources().getResourceName(containerId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                                                                }
                                                                // port_content must be a ConstraintLayout for this
                                                                // cast. The constant 16 is passed to PairHolder as it
                                                                // stands
                                                                PairHolder contentLayout =
                                                                    new PairHolder((ConstraintLayout) viewPortContent, 16, container);

                                                                // the logo is searched in the app bar again, not in
                                                                // port_content; a null logo falls through with
                                                                // appBarId equal to R.id.port_logo.
                                                                appBarId = R.id.port_logo;
                                                                ImageView logo = (ImageView) ViewFinder.findChildViewById(viewPortAppBar, appBarId);
                                                                if(logo != null) {
                                                                    appBarId = R.id.port_navigation_bar;
                                                                    View viewPortNavigationBar = ViewFinder.findChildViewById(viewPortAppBar, appBarId);
                                                                    if(viewPortNavigationBar != null) {
                                                                        // port_navigation_bar must be a Toolbar for this
                                                                        // cast. Its children are searched from this view and
                                                                        // tracked in navigationBarId.
                                                                        Toolbar toolbar = (Toolbar) viewPortNavigationBar;

                                                                        // the navigation bar's children get a separate
                                                                        // tracking variable, so a missing progress bar or
                                                                        // title is reported by the throw inside the
                                                                        // navigation-bar block, using that view's resources.
                                                                        int navigationBarId = R.id.progress_bar;
                                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(viewPortNavigationBar, navigationBarId);
                                                                        if(progressBar != null) {
                                                                            navigationBarId = R.id.tool_bar_function_title;
                                                                            TextView toolbarFunctionTitle = (TextView) ViewFinder.findChildViewById(viewPortNavigationBar, navigationBarId);
                                                                            if (toolbarFunctionTitle != null) {
                                                                                // the same Toolbar fills the first two
                                                                                // TabItemBinding arguments, followed by the progress
                                                                                // bar and the function title.
                                                                                TabItemBinding toolbarBinding =
                                                                                    new TabItemBinding(
                                                                                        toolbar, toolbar,
                                                                                        progressBar, toolbarFunctionTitle);
                                                                                appBarId = R.id.share_button;
                                                                                // back in the app bar: share_button, toolbar and
                                                                                // toolbar_layout are searched from viewPortAppBar
                                                                                // and tracked in appBarId again, since
                                                                                // navigationBarId only covers the Toolbar's own
                                                                                // children.
                                                                                ImageButton shareButton = (ImageButton) ViewFinder.findChildViewById(viewPortAppBar, appBarId);
                                                                                if(shareButton != null) {
                                                                                    appBarId = R.id.toolbar;
                                                                                    // the view with ID toolbar must be a PortToolbar; it
                                                                                    // is separate from the Toolbar found by
                                                                                    // port_navigation_bar.
                                                                                    PortToolbar portToolbar = (PortToolbar) ViewFinder.findChildViewById(viewPortAppBar, appBarId);
                                                                                    if(portToolbar != null) {
                                                                                        appBarId = R.id.toolbar_layout;
                                                                                        FrameLayout toolbarLayout = (FrameLayout) ViewFinder.findChildViewById(viewPortAppBar, appBarId);
                                                                                        if(toolbarLayout != null) {
                                                                                            // groups the app bar views: the CoordinatorLayout,
                                                                                            // the AppBarLayout, the CoordinatorLayout again, the
                                                                                            // port_content PairHolder, the logo, the
                                                                                            // TabItemBinding, the share button, the PortToolbar
                                                                                            // and the FrameLayout. It is built only once all of
                                                                                            // them exist, and before the remaining outer views
                                                                                            // are checked.
                                                                                            ContentBinding content = new ContentBinding(
                                                                                                    coordinator, appBar,
                                                                                                    coordinator, contentLayout, logo,
                                                                                                    toolbarBinding, shareButton,
                                                                                                    portToolbar, toolbarLayout
                                                                                                    );

                                                                                            // lookups return to the outer tree and the id
                                                                                            // variable; a missing debug layout falls through to
                                                                                            // the throw right after the ContentBinding block,
                                                                                            // which reads id.
                                                                                            id = R.id.port_debug_layout;
                                                                                            LinearLayout debugLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                                                            if (debugLayout != null) {
                                                                                                id = R.id.port_mobile_agreement_reset_button;
                                                                                                Button portMobileAgreementResetButton = (Button) ViewFinder.findChildViewById(view, id);
                                                                                                if (portMobileAgreementResetButton != null) {

                                                                                                    id = R.id.port_nav_header;
                                                                                                    // the navigation header include is found in the
                                                                                                    // outer tree, while its children are searched from
                                                                                                    // navHeader and tracked in headerId.
                                                                                                    View navHeader = ViewFinder.findChildViewById(view, id);
                                                                                                    if(navHeader != null) {
                                                                                                        // views inside the included header report their own missing IDs
                                                                                                        int headerId = R.id.TextView1;
                                                                                                        // header lookups run in the order TextView1,
                                                                                                        // TextView2, TextView3, header_dummy,
                                                                                                        // icp_number_view, nav_header, version, and the
                                                                                                        // first null stops the chain with headerId set to
                                                                                                        // that ID.
                                                                                                        TextView primaryText = (TextView) ViewFinder.findChildViewById(navHeader, headerId);
                                                                                                        if (primaryText != null) {
                                                                                                            headerId = R.id.TextView2;
                                                                                                            TextView secondaryText = (TextView) ViewFinder.findChildViewById(navHeader, headerId);
                                                                                                            if (secondaryText != null) {
                                                                                                                headerId = R.id.TextView3;
                                                                                                                TextView tertiaryText = (TextView) ViewFinder.findChildViewById(navHeader, headerId);
                                                                                                                if (tertiaryText != null) {
                                                                                                                    headerId = R.id.header_dummy;
                                                                                                                    FrameLayout headerDummy = (FrameLayout) ViewFinder.findChildViewById(navHeader, headerId);
                                                                                                                    if (headerDummy != null) {
                                                                                                                        headerId = R.id.icp_number_view;
                                                                                                                        TextView icpNumberView = (TextView) ViewFinder.findChildViewById(navHeader, headerId);
                                                                                                                        if (icpNumberView != null) {
                                                                                                                            headerId = R.id.nav_header;
                                                                                                                            LinearLayout navHeaderLayout = (LinearLayout) ViewFinder.findChildViewById(navHeader, headerId);
                                                                                                                            if (navHeaderLayout != null) {
                                                                                                                                headerId = R.id.version;
                                                                                                                                TextView version = (TextView) ViewFinder.findChildViewById(navHeader, headerId);
                                                                                                                                if (version != null) {
                                                                                                                                    // navHeader itself must be a LinearLayout for this
                                                                                                                                    // cast; the seven children go in as the remaining
                                                                                                                                    // arguments, in the same order they were looked up.
                                                                                                                                    NavHeaderBinding navHeaderBinding = new NavHeaderBinding((LinearLayout) navHeader, primaryText, secondaryText, tertiaryText, headerDummy, icpNumberView, navHeaderLayout, version);

                                                                                                                                    // the only successful exit, reached only after every
                                                                                                                                    // lookup above returned a view, so none of the views
                                                                                                                                    // stored here is null.
                                                                                                                                    return new ActivityPortBinding(
                                                                                                                                        root, root,
                                                                                                                                        analyticsItem, disclaimerItem,
                                                                                                                                        licenseItem, logoutItem,
                                                                                                                                        notificationSettingsItem,
                                                                                                                                        operatingManualItem, ossItem, privacyItem,
                                                                                                                                        settingsLayout, tosItem,
                                                                                                                                        navigationView,
                                                                                                                                        content, debugLayout,
                                                                                                                                        navHeaderBinding
                                                                                                                                    );
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // reached when any header child is missing, with the
                                                                                                        // name read through navHeader using headerId.
                                                                                                        // Example: if TextView1 and TextView2 exist but
                                                                                                        // TextView3 is null, headerId is R.id.TextView3
                                                                                                        // here.
                                                                                                        String missingName = navHeader.getResources().getResourceName(headerId);
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // reached when a later outer-tree lookup fails, with
                                                                                            // id set to that view's ID. Example: a missing
                                                                                            // port_nav_header is reported here, not by the
                                                                                            // header throw, because headerId is only used once
                                                                                            // the header exists.
                                                                                            String missingName = view.getResources().getResourceName(id);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // reached when share_button, toolbar or
                                                                                // toolbar_layout is null, with appBarId holding
                                                                                // whichever was tried last. Example: if only the
                                                                                // FrameLayout is missing, the name given is for
                                                                                // R.id.toolbar_layout.
                                                                                String missingName = viewPortAppBar.getResources().getResourceName(appBarId);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                                                                            }
                                                                        }
                                                                        // reached when progress_bar or
                                                                        // tool_bar_function_title is missing inside the
                                                                        // navigation bar, with the name read through
                                                                        // viewPortNavigationBar using navigationBarId.
                                                                        String missingName = viewPortNavigationBar.getResources().getResourceName(navigationBarId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // handles the earlier app bar steps: a null appbar,
                                                        // port_content, port_logo or port_navigation_bar
                                                        // falls out to here, with appBarId naming it.
                                                        String missingName = viewPortAppBar.getResources().getResourceName(appBarId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // the catch-all for the outer tree: any null among the menu items, the settings layout,
        // nav_view or port_app_bar ends here, with id naming it. Example: with every menu item
        // present but nav_view missing, the message ends in the resource name for R.id.nav_view.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
