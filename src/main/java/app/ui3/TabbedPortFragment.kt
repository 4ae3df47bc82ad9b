/*
 * A base fragment that shows a tab bar with four buttons, an offline banner, an order header and a
 * PortWebView, and builds page URLs that carry a token, the user and an endpoint. Each subclass
 * passes endpointPath and tabId. tabId decides which tab starts selected and whether the web view
 * or the order header is shown. binding exists only from onCreateView until onDestroyView, so
 * goBack, buildUrlWithToken and the banner methods must run inside that window. onViewCreated
 * calls onReady before it reads the offline flag from the arguments, and onResume and onPause log
 * screen names to the analytics tracker.
 */
package app.ui3

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.printer.NotificationViewModel
import app.printer.ServerConfig
import widgets.TabItemBinding
import app.ui.BaseActivity
import app.ui.ForwardingObserver
import app.ui2.ContentBinding
import app.ui2.NavHeaderBinding
import app.ui2.WebLayoutBinding
import com.epson.port.PortApplication
import com.epson.port.R
import com.epson.port.backend.data.BackendData
import com.epson.port.function.PortWebView
import com.google.gson.Gson
import java.net.URLEncoder

/**
 * tabId is compared against the four action bar item ids. Any other value selects no tab and
 * leaves the header and web view visibility as the layout sets them. endpointPath is used only
 * when the web view has no URL yet.
 */
abstract class TabbedPortFragment(
    val endpointPath: String,
    val tabId: Int
) : BaseSettingsFragment() {
    /**
     * Fetched through getViewModel on every read instead of being held in a field.
     */
    val notificationViewModel: NotificationViewModel
        get() = getViewModel()

    /**
     * Null before onCreateView and after onDestroyView. Every binding!! in this class throws a
     * NullPointerException outside that window.
     */
    @JvmField
    var binding: WebLayoutBinding? = null

    @JvmField
    var isOffline = false

    @JvmField
    var lastUpdateTime :Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it, because the fragment framework adds the
        // returned root to the container itself.
        val view = inflater.inflate(R.layout.fragment_port, container, false)
        // bind the layout's views; a missing one is reported by its resource name
        fun missing(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Every lookup is required, and any absent id aborts inflation through missing.
        // child_container is only checked for existence; its result is not kept.
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.child_container)
            ?: missing(view, R.id.child_container)
        val actionBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.port_actionbar)
            ?: missing(view, R.id.port_actionbar)
        val homeItem = ViewBindings.findChildViewById<View>(view, R.id.port_actionbar_item_home)
            ?: missing(view, R.id.port_actionbar_item_home)
        // The four tab bars are bound here and passed in the order home, order, printer, report.
        // The apply blocks below style them as firstBar to fourthBar in that same order.
        val homeBar = TabItemBinding.bind(homeItem)
        val orderItem = ViewBindings.findChildViewById<View>(view, R.id.port_actionbar_item_order)
            ?: missing(view, R.id.port_actionbar_item_order)
        val orderBar = TabItemBinding.bind(orderItem)
        val printerItem = ViewBindings.findChildViewById<View>(view, R.id.port_actionbar_item_printer)
            ?: missing(view, R.id.port_actionbar_item_printer)
        val printerBar = TabItemBinding.bind(printerItem)
        val reportItem = ViewBindings.findChildViewById<View>(view, R.id.port_actionbar_item_report)
            ?: missing(view, R.id.port_actionbar_item_report)
        val reportBar = TabItemBinding.bind(reportItem)
        val networkDisconnected = ViewBindings.findChildViewById<TextView>(view, R.id.port_network_disconnected)
            ?: missing(view, R.id.port_network_disconnected)
        val orderView = ViewBindings.findChildViewById<View>(view, R.id.port_order)
            ?: missing(view, R.id.port_order)
        // The order toolbar views are searched inside orderView, not the root, so their ids only
        // need to be unique within that subtree.
        val backName = ViewBindings.findChildViewById<TextView>(orderView, R.id.order_toolbar_back_name)
            ?: missing(orderView, R.id.order_toolbar_back_name)
        val title = ViewBindings.findChildViewById<TextView>(orderView, R.id.order_toolbar_title)
            ?: missing(orderView, R.id.order_toolbar_title)
        // Throws a ClassCastException unless the port_order view is a LinearLayout. The same view
        // is passed to NavHeaderBinding as two arguments.
        val orderLayout = orderView as LinearLayout
        val orderToolbar = ViewBindings.findChildViewById<FrameLayout>(orderView, R.id.port_order_toolbar)
            ?: missing(orderView, R.id.port_order_toolbar)
        val backKey = ViewBindings.findChildViewById<ImageView>(orderView, R.id.port_order_toolbar_back_key)
            ?: missing(orderView, R.id.port_order_toolbar_back_key)
        val backKeyLayout = ViewBindings.findChildViewById<LinearLayout>(orderView, R.id.port_order_toolbar_back_key_layout)
            ?: missing(orderView, R.id.port_order_toolbar_back_key_layout)
        val slideBoard = ViewBindings.findChildViewById<FragmentContainerView>(orderView, R.id.port_slide_board_container)
            ?: missing(orderView, R.id.port_slide_board_container)
        val navHeader = NavHeaderBinding(orderLayout, backName, title, orderLayout, orderToolbar, backKey, backKeyLayout, slideBoard)
        val portView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.port_view)
            ?: missing(view, R.id.port_view)
        val webView = ViewBindings.findChildViewById<PortWebView>(view, R.id.port_webView)
            ?: missing(view, R.id.port_webView)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        binding = WebLayoutBinding(view as ConstraintLayout, actionBar, homeBar, orderBar, printerBar, reportBar,
            networkDisconnected, navHeader, portView, webView)

        // A state list picks the first state set that matches. A selected view gets the selected
        // colour, and any view that is not selected (negative attribute) gets the unselect colour.
        // The other three tabs use the same pattern with their own colours.
        val tabColorHome: ColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
            intArrayOf(
                ResourcesCompat.getColor(resources, R.color.action_button_home_selected, null),
                ResourcesCompat.getColor(resources, R.color.action_button_home_unselect, null)
            )
        );
        val tabColorPrinter: ColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
            intArrayOf(
                ResourcesCompat.getColor(resources, R.color.action_button_printer_selected, null),
                ResourcesCompat.getColor(resources, R.color.action_button_printer_unselect, null)
            )
        );
        val tabColorReport: ColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
            intArrayOf(
                ResourcesCompat.getColor(resources, R.color.action_button_report_selected, null),
                ResourcesCompat.getColor(resources, R.color.action_button_report_unselect, null)
            )
        );
        val tabColorOrder: ColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
            intArrayOf(
                ResourcesCompat.getColor(resources, R.color.action_button_order_selected, null),
                ResourcesCompat.getColor(resources, R.color.action_button_order_unselect, null)
            )
        );

        // Each tab starts out unselected. With merge set to false, setImageState makes the given
        // array the icon's whole drawable state, which the background tint list reads. The label's
        // isSelected drives its colour through the same state list. All four buttons get a
        // NavClickListener with the argument 1.
        binding!!.firstBar.apply {
            icon.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_home, null)
            icon.backgroundTintList = tabColorHome
            label.setText(R.string.port_home)
            label.setTextColor(tabColorHome)
            icon.setImageState(intArrayOf(-android.R.attr.state_selected),false)
            label.isSelected = false
            root.setOnClickListener(NavClickListener(this@TabbedPortFragment, 1))
        }
        binding!!.secondBar.apply {
            icon.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_production_flow_tab, null)
            icon.backgroundTintList = tabColorOrder
            label.setText(R.string.production_flow)
            label.setTextColor(tabColorOrder)
            icon.setImageState(intArrayOf(-android.R.attr.state_selected),false)
            label.isSelected = false
            root.setOnClickListener(NavClickListener(this@TabbedPortFragment, 1))
        }
        binding!!.thirdBar.apply {
            icon.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_printer, null)
            icon.backgroundTintList = tabColorPrinter
            label.setText(R.string.port_printer)
            label.setTextColor(tabColorPrinter)
            icon.setImageState(intArrayOf(-android.R.attr.state_selected),false)
            label.isSelected = false
            root.setOnClickListener(NavClickListener(this@TabbedPortFragment, 1))
        }
        binding!!.fourthBar.apply {
            icon.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_report, null)
            icon.backgroundTintList = tabColorReport
            label.setText(R.string.port_report)
            label.setTextColor(tabColorReport)
            icon.setImageState(intArrayOf(-android.R.attr.state_selected),false)
            label.isSelected = false
            root.setOnClickListener(NavClickListener(this@TabbedPortFragment, 1))
        }

        // Home, printer and report are web tabs: they hide the order header and show the web view.
        // The order tab does the opposite.
        if (tabId == R.id.port_actionbar_item_home
            || tabId == R.id.port_actionbar_item_printer
            || tabId == R.id.port_actionbar_item_report) {
            (binding!!.navHeader.root as View).visibility = View.GONE
            binding!!.webView.visibility = View.VISIBLE
            // Zoom controls are switched on while textZoom is set to 100 and then switched back
            // off if they were off before. The net effect is textZoom 100 with builtInZoomControls
            // unchanged.
            binding!!.webView.apply {
                //  setting webview default scale of 100%
                val zoomState = settings.builtInZoomControls
                settings.builtInZoomControls = true
                settings.textZoom = 100
                if (!zoomState) {
                    settings.builtInZoomControls = false
                }
            }
            // Only web tabs register PortFragmentCallback for notifications from the web view.
            binding!!.webView.setOnNotifyPortWebViewListener(PortFragmentCallback(this))
        } else if (tabId == R.id.port_actionbar_item_order) {
            (binding!!.navHeader.root as View).visibility = View.VISIBLE
            binding!!.webView.visibility = View.GONE
        }

        // set default tab button state
        if (tabId == R.id.port_actionbar_item_home) {
            // At most one tab is marked selected, the one matching tabId. The icon state is set
            // with the same merge=false call as above.
            binding!!.firstBar.icon.setImageState(intArrayOf(android.R.attr.state_selected),false)
            binding!!.firstBar.label.isSelected = true
        }
        if (tabId == R.id.port_actionbar_item_printer) {
            binding!!.thirdBar.icon.setImageState(intArrayOf(android.R.attr.state_selected),false)
            binding!!.thirdBar.label.isSelected = true
        }
        if (tabId == R.id.port_actionbar_item_report) {
            binding!!.fourthBar.icon.setImageState(intArrayOf(android.R.attr.state_selected),false)
            binding!!.fourthBar.label.isSelected = true
        }
        if (tabId == R.id.port_actionbar_item_order) {
            binding!!.secondBar.icon.setImageState(intArrayOf(android.R.attr.state_selected),false)
            binding!!.secondBar.label.isSelected = true
        }

        // observe production flow confirmation
        notificationViewModel.confirmationLiveData.observe(viewLifecycleOwner, ForwardingObserver( ProductionFlowHandler(this), 1 ))
        // The order tab is hidden unless the current confirmation value has isValid equal to true.
        // A null value or a null isValid hides it. The value must be null or a
        // ProductionFlowConfirmation, or the cast throws. Only the value at this moment is read;
        // later changes reach ProductionFlowHandler through the observer above.
        binding!!.secondBar.root.visibility = if((notificationViewModel.confirmationLiveData.value as BackendData.ProductionFlowConfirmation?)?.isValid != true) View.GONE else View.VISIBLE // set button visibility

        return binding!!.root
    }

    /**
     * The web view is detached from its parent before destroy() and binding is cleared. Because of
     * binding!!, this must only follow an onCreateView that succeeded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.webView.apply {
            (parent as ViewGroup?)?.removeView(this)
            destroy()
        }
        binding = null
    }

    /**
     * onReady runs first, so the toolbar style and the token observer are set before the offline
     * banner is applied. With no arguments, the banner keeps its layout visibility. The key
     * defaults to false, which makes the banner INVISIBLE.
     */
    final override fun onViewCreated(view: View) {
        onReady()
        val bundle: Bundle? = arguments
        bundle?.apply {
            val offline = getBoolean("KEY_NETWORK_OFFLINE_STATE_1", false)
            setNetworkDisconnectedVisible(offline)
        }
        listener?.onSwitchChanged(true)
        // Unlike the tab buttons, this listener gets the argument 0. It is attached to the
        // activity's share or error item only when listener is a non-null BaseActivity; any other
        // listener type makes the cast throw.
        val homeClick = NavClickListener(this, 0)
        (listener as BaseActivity?)?.let { activity ->
            ((activity.activityPortBinding.contentBinding as ContentBinding).shareButtonOrServiceCallErrorItem as View).setOnClickListener(homeClick)
        }
    }

    /**
     * The runtime class name of the subclass is compared case-insensitively. Only the four listed
     * classes log a screen, and any other subclass logs nothing here. A null analyticsTracker
     * throws.
     */
    final override fun onResume() {
        super.onResume()
        val name = javaClass.name
        when {
            name.equals(HomeNavItem::class.java.name, ignoreCase = true) -> PortApplication.analyticsTracker!!.logScreen("android_home")
            name.equals(PrinterDetailFragment::class.java.name, ignoreCase = true) -> PortApplication.analyticsTracker!!.logScreen("android_pf")
            name.equals(PrinterListRoute::class.java.name, ignoreCase = true) -> PortApplication.analyticsTracker!!.logScreen("android_printers")
            name.equals(ReportRoute::class.java.name, ignoreCase = true) -> PortApplication.analyticsTracker!!.logScreen("android_report")
        }
    }

    /**
     * Every subclass logs the exit screen on pause, including those that logged nothing in
     * onResume.
     */
    final override fun onPause() {
        super.onPause()
        PortApplication.analyticsTracker!!.logScreen("android_exit_screen")
    }

    /**
     * Back/close goes to the first child fragment when there is one. That child must be a
     * BaseSettingsFragment, or the cast throws. Only with no child is the activity asked to confirm
     * quitting.
     */
    override fun notifyClosed() {
        val theNestedFragment = childFragmentManager.fragments
        if (theNestedFragment.isNotEmpty()) {
            (theNestedFragment[0] as BaseSettingsFragment).notifyClosed()
        }else{
            // With a null listener, nothing happens when there are no child fragments.
            val actionBarHost = listener as BaseActivity?
            actionBarHost?.confirmQuit(true)
        }
    }


    /**
     * viewLifecycleOwner requires the view to exist, so this may only run after onCreateView has
     * returned a view. Tying the observer to the view lifecycle ends it in onDestroyView. The
     * order tab never observes the access token.
     */
    final override fun onReady() {
        val actionBarHost = listener as BaseActivity?
        actionBarHost?.applyHomeOrLoginStyle(true)
        actionBarHost?.setToolbarText(0)
        if(tabId == R.id.port_actionbar_item_home
            || tabId == R.id.port_actionbar_item_printer
            || tabId == R.id.port_actionbar_item_report) {
            notificationViewModel.accessTokenLiveData.observe(viewLifecycleOwner, DataChangeObserver(this, 0))
        }
    }
    fun setNetworkDisconnectedVisible(visible: Boolean) {
        // INVISIBLE, not GONE, so the banner keeps its space in the layout when hidden.
        binding!!.networkDisconnected.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun isNetworkDisconnectedVisible(): Boolean {
        // True only for VISIBLE. INVISIBLE and GONE both count as hidden.
        return binding!!.networkDisconnected.visibility == View.VISIBLE
    }


    /**
     * Walks back until the history ends, and offset stops at the first offset that cannot be reached.
     * For example, with two earlier entries, -1 and -2 succeed and -3 fails, so ++offset gives -2 and
     * the view jumps to the oldest page. With no history, offset becomes 0 and the page is reloaded
     * instead.
     */
    fun goBack() {
        var offset = -1
        while (binding!!.webView.canGoBackOrForward(offset)) offset--
        if (++offset < 0) binding!!.webView.goBackOrForward(offset)
        if (offset == 0) {
            binding!!.webView.reload()
        }
    }

    /**
     * The base is the web view's current URL, or, when it has none, the monitor URL from
     * ServerConfig followed by endpointPath.
     */
    fun buildUrlWithToken(token: String, snsEndpoint: String): String {
        val url = if (binding!!.webView.url != null)
            binding!!.webView.url!!
            else
                context?.let {
                    val monitorUrl = PortApplication.instance.resources.getString(ServerConfig.getConfig().dProductionMonitorUrl)
                    ServerConfig.getEnvironment()
                    monitorUrl
                } + endpointPath
        val uri = Uri.parse(url)
        // Pairs in the fragment that start with token= or user= are dropped, and the rest are
        // rejoined with # before the first pair and & between pairs. For example,
        // tab=2&token=abc&x=1 becomes #tab=2&x=1. A URL without a fragment gives an empty path.
        var path = uri.fragment
        val pathBuilder = StringBuffer()
        var sep = "#"
        if (path != null) {
            for (pair in path.split("&")) {
                if (pair.startsWith("token=") || pair.startsWith("user=")) continue
                pathBuilder.append(sep)
                pathBuilder.append(pair)
                sep = "&"
            }
            path = pathBuilder.toString()
        } else {
            path = ""
        }
        // The user is the current userLiveData value serialised by Gson. A null value serialises
        // as the JSON literal null.
        var user = URLEncoder.encode(Gson().toJson(notificationViewModel.userLiveData.value), "UTF-8")
        var endpoint = URLEncoder.encode(snsEndpoint, "UTF-8")
        // URLEncoder escapes these characters. Here they are turned back into their literal forms,
        // so that ":" and "/" in the endpoint stay readable. The same applies to JSON punctuation
        // such as ":" and "," in user. "#", "&" and "=" stay escaped, as they delimit the pairs.
        for (i in 0 until "~!@\$*():/,;?+'".length) {
            val char = "~!@\$*():/,;?+'"[i]
            user = user.replace(URLEncoder.encode(char.toString(), "UTF-8"), "" + char)
            endpoint = endpoint.replace(URLEncoder.encode(char.toString(), "UTF-8"), "" + char)
        }
        // The new pairs start with # when no old pairs were kept and with & otherwise. The token
        // is inserted without encoding.
        sep = "#"
        if (path != "") sep = "&"
        path = path + sep + "token=" + token + "&user=" + user + "&endpoint=" + endpoint
        return uri.scheme + ":" + uri.schemeSpecificPart + path
    }
}
