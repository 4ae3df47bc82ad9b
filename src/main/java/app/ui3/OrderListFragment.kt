/*
 * Builds the order list screen: a search view wired to several handlers, a ViewPager2 of order
 * pages with swiping turned off, and a TabLayout whose tabs get custom label-and-indicator views.
 * The TabLayoutMediator links tabs to pages and, while attaching, inflates workingTab and
 * finishedTab. updateTabColors compares a tab's custom view against those two roots to highlight
 * or dim it. The tab click handlers, the loop after attach and WorkOrderTabListener all change
 * selection. onDestroyView clears every binding so none outlives the view.
 */
package app.ui3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseActivity
import app.ui2.ItemBinding
import com.epson.port.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import widgets.TabItemBinding

/**
 * Order list screen: a search view above a two-page pager (orders in progress, finished orders)
 * whose tabs use custom views.
 */
open class OrderListFragment : SlideFragment() {
    companion object {
        @JvmField
        val tag = 0
    }
    var binding: ItemBinding? = null
    /**
     * Both tab bindings stay null until mediator.attach() runs the tab lambda in onCreateView, and
     * they are cleared again in onDestroyView.
     */
    var workingTab: TabItemBinding? = null
    var finishedTab: TabItemBinding? = null

    final override fun notifyClosed()
    {
        listener?.let { (it as BaseActivity).confirmQuit(true) }
    }

    /**
     * Recolors a tab only when its custom view is one of the two inflated tab roots; other tabs
     * are left unchanged. With on true, the label gets the highlight color argb(255, 0, 36, 106)
     * and the indicator becomes visible. With on false, the label is black and the indicator is
     * invisible, which keeps the tab laid out but hidden.
     */
    fun updateTabColors(tab: TabLayout.Tab, on: Boolean)
    {
        var highlightColor=Color.argb(255, 0, 36, 106)
        var plainColor=Color.argb(255, 0, 0, 0)
        var color=plainColor
        var visibility=View.INVISIBLE
        if(on)
        {
            color=highlightColor
            visibility=View.VISIBLE
        }
        // workingTab and finishedTab must already be set by the mediator, or the !! throws.
        if(tab.customView==workingTab!!.root as FrameLayout)
        {
            val label= workingTab!!.label as TextView
            label.setTextColor(color)
            val indicator= workingTab!!.indicator as View
            indicator.visibility=visibility
        }
        if(tab.customView==finishedTab!!.root as FrameLayout)
        {
            val label= finishedTab!!.label as TextView
            label.setTextColor(color)
            val indicator= finishedTab!!.indicator as View
            indicator.visibility=visibility
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_port_order_list, parent, false)
        val layout = rootView as FrameLayout
        // Each required child is looked up once; if one is missing, a NullPointerException naming
        // its resource id is thrown before any listener is wired.
        val pager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.port_order_pager)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.port_order_pager))
        val searchview = ViewBindings.findChildViewById<SearchView>(rootView, R.id.port_order_searchview)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.port_order_searchview))
        val tablayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.port_order_tabLayout)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.port_order_tabLayout))
        rootView.run {
            // Everything below reads binding!!, so it is assigned first. The parent fragment must
            // be a PrinterDetailFragment.
            binding = ItemBinding(layout, layout, pager, searchview, tablayout, 1)

            (parentFragment as PrinterDetailFragment).updateHeader(R.string.order_list, R.string.port_home, false)

            (binding!!.fourth as SearchView).setOnQueryTextFocusChangeListener(FocusChangeHandler(0, this@OrderListFragment))
            (binding!!.fourth as SearchView).setOnClickListener(ClickHandler(this@OrderListFragment, 0))
            (binding!!.fourth as SearchView).setOnCloseListener(SearchCloseHandler(this@OrderListFragment))
            (binding!!.fourth as SearchView).setOnSearchClickListener(ClickHandler(this@OrderListFragment, 1))
            (binding!!.fourth as SearchView).setOnSuggestionListener(SearchSuggestionHandler(this@OrderListFragment))
            /* fit "clear" button in the end of view */
            (binding!!.fourth as SearchView).setIconifiedByDefault(false)
            (binding!!.fourth as SearchView).setSubmitButtonEnabled(false)
            /* set hint in editor */
            (binding!!.fourth as SearchView).setQueryHint(requireActivity().getString(R.string.search_place_holder))
            /* make the query plate background transparent */
            val searchEditId = (binding!!.fourth as SearchView).context.resources.getIdentifier("android:id/search_plate", null, null)
            (binding!!.fourth as SearchView).findViewById<View>(searchEditId)?.setBackgroundResource(R.color.background_transparent)

            (binding!!.fourth as SearchView).setOnQueryTextListener(OrderSearchListener(this@OrderListFragment))

            (binding!!.third as ViewPager2).setOffscreenPageLimit(2)

            (binding!!.third as ViewPager2).run {
                // orders must already hold a list when the view is created, or !! throws. With an
                // offscreen limit of 2 and two pages, every page stays created, so a search
                // reaches all of them.
                adapter = FragmentPagerAdapter(this@OrderListFragment, getViewModel().ordersLiveData.value!! as List<*>)
                // Pages change only through the tabs, because swiping between the order lists is
                // turned off.
                isUserInputEnabled = false
            }

            // Each position gets its own inflated custom view. Positions other than 0 and 1 keep
            // the default tab view.
            val mediator = TabLayoutMediator(binding!!.fifth as TabLayout, binding!!.third as ViewPager2) {
                    // Runs once for each page position during attach(). The view returned by the
                    // when expression, or null, is passed to the run block below, which installs
                    // it as the tab's custom view.
                    tab,position ->
                    when (position) {
                        0 -> {
                            workingTab = TabItemBinding.inflate(inflater, parent, false).apply {
                                (label as TextView).text = requireActivity().getString(R.string.nav_order_working)
                                (indicator as View).visibility = View.INVISIBLE
                                (root as View).setOnClickListener {
                                    // A click selects this tab and recolors both.
                                    tablayout.getTabAt(0)?.select()
                                    // getTabAt returns null for a position that does not exist, so
                                    // these !! calls need both tabs to be present when the click
                                    // arrives.
                                    updateTabColors(tablayout.getTabAt(0)!!, true)
                                    updateTabColors(tablayout.getTabAt(1)!!, false)
                                }
                            }
                            workingTab!!.root as View
                        }

                        1 -> {
                            finishedTab = TabItemBinding.inflate(inflater, parent, false).apply {
                                (label as TextView).text = requireActivity().getString(R.string.nav_order_finished)
                                (indicator as View).visibility = View.INVISIBLE
                                (root as View).setOnClickListener {
                                    // Mirrors the position 0 handler: it selects tab 1, highlights
                                    // it and dims tab 0.
                                    tablayout.getTabAt(1)?.select()
                                    updateTabColors(tablayout.getTabAt(0)!!, false)
                                    updateTabColors(tablayout.getTabAt(1)!!, true)
                                }
                            }
                            finishedTab!!.root as View
                        }

                        else -> null
                    }?.run {

                    tab.customView = this
                }
            }
            // attach() creates the tabs and runs the lambda above, so workingTab and finishedTab are set only
            // after this call.
            mediator.attach()
            // Sets the starting state, because the custom views start with hidden indicators and
            // no color applied. Tab 0 is selected and every tab is recolored once; with two tabs,
            // tab 0 is highlighted and tab 1 is dimmed.
            val tabCount = tablayout.tabCount
            for(pos:Int in 0 until tabCount)
            {
                var entry=tablayout.getTabAt(pos) as TabLayout.Tab
                if(pos==0) {
                    entry.select()
                }
                updateTabColors(entry,pos==0)
            }

            // The listener is added after the initial selection, so it does not receive that
            // selection.
            tablayout.addOnTabSelectedListener(WorkOrderTabListener(this@OrderListFragment))
        }
        return binding!!.first as FrameLayout
    }

    /**
     * Clears all three bindings with the view. updateTabColors and OrderSearchListener dereference
     * them with !!, so they must not run after this point.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        workingTab = null
        finishedTab = null
    }
}
