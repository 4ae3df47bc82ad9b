/*
 * Shows one tab of orders. onCreateView takes the orders from the view model, keeps those whose
 * active flag matches the tab, and hands them to an adapter on an expandable list. applyFilter
 * later narrows the shown orders by name against filterText and re-expands flagged groups, while
 * an observer on the view lifecycle follows later changes to the orders. binding is set only
 * between onCreateView and onDestroyView, and applyFilter needs it along with orders and adapter.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.view.ViewFinder;
import com.epson.port.R;
import com.epson.port.backend.data.BackendData;
import com.google.android.gms.internal.measurement.PairHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Shows one tab of orders in an expandable list. The tab is chosen by the "Position" argument: 0
 * is the inactive tab, any other value the active one.
 */
public final class OrderListTabFragment extends BaseSettingsFragment {

    /**
     * The tab index used when the arguments have no "Position" key.
     */
    public final static int DEFAULT_POSITION = 0;

    /**
     * Holds the tab's full, unfiltered list. applyFilter always starts again from this list, so
     * narrowing the filter and then widening it brings orders back.
     */
    public List orders;
    public OrderListAdapter adapter;
    /**
     * Passed to every adapter this fragment builds. It is made once in the constructor, so it
     * lasts across view recreation.
     */
    public final OrderListTabFragmentRef fragmentRef;

    /**
     * first is the root LinearLayout and second is the ExpandableListView; the field is null
     * outside the view's lifetime.
     */
    public PairHolder binding;

    /**
     * An empty filter text is the starting state.
     */
    public String filterText;
    public boolean expandGroups;

    /**
     * Read from the arguments each time the view is created.
     */
    public int position;

    public OrderListTabFragment(){
        filterText = "";
        expandGroups = true;
        fragmentRef = new OrderListTabFragmentRef(this);
    }

    /**
     * Rebuilds the adapter's list from orders, keeping only entries whose name passes the match
     * against filterText. It then expands the groups whose order is flagged expanded. Expansion
     * runs after the adapter is notified, so it applies to the new group list.
     */
    public final void applyFilter(){
        List filteredList = new ArrayList();

        List ordersList = orders;

        // Loops over an array taken from orders rather than over orders itself.
        Object[] ordersArray = ordersList.toArray();
        for(Object order: ordersArray){
            BackendData.Order o = (BackendData.Order)order;
            // The match is a case-insensitive substring test: filter "box" keeps "Gift Box" but
            // not "Bag", and the empty filter keeps every order.
            if(StringsKt.contains((CharSequence) o.getName(), filterText, true)){
                filteredList.add(order);
            }
        }

        // From here on, the adapter no longer shares a list instance with orders.
        adapter.orders = filteredList;
        adapter.notifyDataSetChanged();

        // Indexes filteredList with the adapter's group count, so it relies on the adapter
        // reporting exactly one group per filtered order.
        int groupCount = adapter.getGroupCount();

        // Group i matches element i of filteredList: with three matches, groups 0 to 2 are checked
        // and only the flagged ones are opened. Groups already open are not collapsed here.
        for(int indexer=0; indexer<groupCount; indexer++) {
            boolean expanded = ((BackendData.Order) filteredList.get(indexer)).isExpanded();

            if (expanded) {
                ((ExpandableListView) binding.second).expandGroup(indexer);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are required. Without them this throws IllegalStateException. A missing
        // "Position" key falls back to 0, the inactive tab.
        Bundle args = this.mArguments;
        if (args != null) {
            position = args.getInt( "Position", DEFAULT_POSITION );
        } else {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }

        // ordersLiveData must already hold a list; a null value fails at the iterator call.
        Object itemViewModels = getViewModel().ordersLiveData.getValue();
        Iterable itemViewModelsArray = (Iterable) itemViewModels;
        ArrayList itemViewModelsPerTab = new ArrayList();
        Iterator itr = itemViewModelsArray.iterator();
        // Position 0 lists the inactive orders, any other position the active ones
        while (itr.hasNext()){
            Object item = itr.next();
            boolean active = ((BackendData.Order)item).isActive();
            // With position 1, an order whose isActive is false is skipped and one whose isActive
            // is true is kept.
            boolean activeTab = (position==0)?false:true;
            if(active == activeTab){
                itemViewModelsPerTab.add(item);
            }
        }

        // At creation, orders and the adapter's list are the same list instance.
        orders = itemViewModelsPerTab;

        View rootView = inflater.inflate(R.layout.fragment_port_order_listview, container, false);
        ExpandableListView expandList = (ExpandableListView) ViewFinder.findChildViewById(rootView,
                R.id.port_order_expand_list);
        // The layout must contain port_order_expand_list. If it does not, the exception names the
        // missing resource.
        if (expandList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.port_order_expand_list)));
        }
        // The root is cast to LinearLayout, so the layout's top view must be one.
        binding = new PairHolder((LinearLayout) rootView, 14, expandList);

        // The adapter also receives the list view and fragmentRef, and it is set on the list
        // before the observer is registered.
        adapter = new OrderListAdapter((ExpandableListView) binding.second, itemViewModelsPerTab, fragmentRef);
        ((ExpandableListView) binding.second).setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Registered last, after binding and adapter are both set.
        getViewModel().ordersLiveData.observe(this.getViewLifecycleOwner(), new DataChangeObserver(this, 1));

        return (LinearLayout) binding.first;
    }

    @Override
    public final void onDestroyView(){
        // mCalled is set in place of the base call so Fragment's check after onDestroyView passes.
        // orders and adapter are kept, and only binding is cleared.
        mCalled = true;
        // After this, applyFilter would fail when it reaches binding.
        binding = null;
    }
}
