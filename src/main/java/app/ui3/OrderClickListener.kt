/*
 * Opens the detail screen for one order when its row is clicked. It logs an analytics action, then
 * adds an OrderDetailFragment whose arguments carry the order id. The fragment goes into the
 * slide-board container of the list's grandparent fragment and onto the back stack, so Back
 * returns to the list.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import com.epson.port.PortApplication
import com.epson.port.R
import com.epson.port.backend.data.BackendData

class OrderClickListener(adapter:OrderListAdapter, order:BackendData.Order) : View.OnClickListener {
    val adapter = adapter
    val order = order
    override fun onClick(v: View) {

        PortApplication.analyticsTracker!!.logCustomDimension("port_pf_action", "to_workorder_details")
        var id=order.id
        adapter.fragmentRef.fragment.run {
            // The tab fragment's parent fragment must be an OrderListFragment.
            var fragment=parentFragment as OrderListFragment
            val detail = OrderDetailFragment()
            var args = Bundle()
            args.putString("OrderId", id)
            args.putBoolean("Selected", false)
            detail.arguments = args
            // If the OrderListFragment has no parent fragment, this block is skipped and no detail
            // screen is added.
            fragment.parentFragment?.run {
                childFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.port_slide_board_container, detail, OrderDetailFragment::class.java.name)
                    .commit()
            }
        }
    }
}
