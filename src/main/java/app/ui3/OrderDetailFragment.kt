/*
 * Shows the file jobs of one order in a vertical RecyclerView. onCreateView reads the order id
 * from the arguments and looks that order up in the view model's current order list. When the
 * order is found, it passes it to showOrder, sets the layout manager and observes the live data so
 * later emissions are forwarded through OrderLookupFunction. showOrder creates the adapter on
 * first use; after that it swaps the new order into the existing adapter and refreshes the whole
 * list.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.ForwardingObserver
import com.epson.port.R
import com.epson.port.backend.data.BackendData
import views.OrderDetailBinding

class OrderDetailFragment : BaseSettingsFragment() {
    companion object {
        @JvmField
        val tag = 0
    }
    lateinit var orderId:String
    var binding: OrderDetailBinding? = null

    override fun notifyClosed()
    {
        (parentFragment as PrinterDetailFragment).updateHeader(R.string.order_list, R.string.port_home, false)
        parentFragmentManager.popBackStack()
    }

    fun showOrder(order: BackendData.Order)
    {
        // Returns without doing anything while the fragment has no view, so the binding!! below is
        // only reached while a view exists.
        if(view==null)
            return
        var adapter=(binding!!.filejobList as RecyclerView).adapter as? OrderDetailAdapter
        if(adapter==null)
            (binding!!.filejobList as RecyclerView).adapter=OrderDetailAdapter(order)
        else {
            adapter.order = order
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_port_order_detail, parent, false)
        val layout = rootView as LinearLayout
        val filejobList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.port_order_detail_filejob_list)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.port_order_detail_filejob_list))
        binding = OrderDetailBinding(layout, layout, filejobList, 14)

        (parentFragment as PrinterDetailFragment).updateHeader(R.string.order_detail, R.string.order_list, true)
        // Throws if the arguments lack OrderId; OrderClickListener always supplies it.
        orderId=arguments?.getString("OrderId")!!
        // The live data must already hold a list, or the !! throws. If no order has this id, order
        // is null and the run block is skipped, so no adapter, layout manager or observer is set.
        var order=(getViewModel().ordersLiveData.value!! as List<BackendData.Order>).find { return@find it.id==orderId }
        order?.run {
            showOrder(this)

            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = RecyclerView.VERTICAL
            (binding!!.filejobList as RecyclerView).layoutManager = layoutManager

            getViewModel().ordersLiveData.observe(viewLifecycleOwner, ForwardingObserver(OrderLookupFunction(this@OrderDetailFragment), 2))
        }

        return binding!!.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding together with the view hierarchy; after this, showOrder returns
        // early because view is null.
        binding = null
    }
}
