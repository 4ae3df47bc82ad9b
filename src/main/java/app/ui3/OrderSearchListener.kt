/*
 * Applies the search text to every created page of the order pager. On each text change or submit,
 * each non-null page fragment held by the FragmentPagerAdapter takes the query as its filter text
 * and reapplies its filter. The class implements both the platform and the AppCompat query
 * listener interfaces, so it can serve either kind of SearchView.
 */
package app.ui3

import android.widget.SearchView
import androidx.appcompat.widget.SearchView as AppCompatSearchView
import androidx.viewpager2.widget.ViewPager2
import com.epson.port.PortApplication

class OrderSearchListener(fragment:OrderListFragment) : AppCompatSearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
    val fragment:OrderListFragment = fragment

    override fun onQueryTextSubmit(query: String): Boolean {
        PortApplication.analyticsTracker!!.logCustomDimension("port_pf_action", "do_workorder_search")
        ((fragment.binding!!.third as ViewPager2).adapter as FragmentPagerAdapter).fragments.forEach {
            it?.let {
                it.filterText = query
                it.applyFilter()
            }
        }
        // Returning false leaves the default submit handling to the SearchView.
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        ((fragment.binding!!.third as ViewPager2).adapter as FragmentPagerAdapter).fragments.forEach {
            it?.let {
                it.filterText = query
                it.applyFilter()
            }
        }
        return false
    }
}
