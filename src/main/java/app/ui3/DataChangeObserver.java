/*
 * Reacts to LiveData updates for two fragments. For type 0 it combines a page URL with the push
 * endpoint through buildUrlWithToken and loads the result in the fragment's WebView, unless the
 * WebView already shows exactly that URL. For other types it keeps the orders whose active flag
 * fits the tab position and sorts them with a comparator chosen by position. It then stores them
 * on the fragment and calls applyFilter. On the first non-empty list after expandGroups is set, it
 * also logs order and job counts.
 */
package app.ui3;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.printer.OrderComparator;
import app.sort.BaseComparator;
import app.ui2.WebLayoutBinding;

import com.epson.port.PortApplication;
import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * LiveData observer shared by two fragments. Type 0 expects a TabbedPortFragment and a URL string;
 * any other type expects an OrderListTabFragment and a list of orders.
 */
public final class DataChangeObserver implements Observer {

    public final int type;

    public final BaseSettingsFragment fragment;

    public DataChangeObserver(BaseSettingsFragment baseSettingsFragment, int type) {
        this.type = type;
        this.fragment = baseSettingsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseSettingsFragment baseSettingsFragment = this.fragment;
        switch (this.type) {
            case 0: {
                TabbedPortFragment tabbedPortFragment = (TabbedPortFragment) baseSettingsFragment;
                String pageUrl = (String) value;
                Intrinsics.checkNotNullParameter(tabbedPortFragment, "this$0");
                // A null or empty URL is ignored, and the WebView keeps its current page.
                if (pageUrl == null || Intrinsics.areEqual(pageUrl, "")) {
                    return;
                }
                String snsEndpoint;
                BackendData.PushNotificationInfo pushNotificationInfo = tabbedPortFragment.getNotificationViewModel().pushNotificationInfo;
                // The endpoint is read at each update, so a later update can pick up an endpoint
                // that arrived after the first load.
                if (pushNotificationInfo == null || (snsEndpoint = pushNotificationInfo.getSnsEndpoint()) == null) {
                    // A missing push info or endpoint gives an empty endpoint; the page is still loaded.
                    snsEndpoint = "";
                }
                String urlWithToken = tabbedPortFragment.buildUrlWithToken(pageUrl, snsEndpoint);
                WebLayoutBinding webLayoutBinding = tabbedPortFragment.binding;
                Intrinsics.checkNotNull(webLayoutBinding);
                // An exact match, fragment included, means nothing to load, so repeated emissions
                // of the same URL cause no reload.
                if (Intrinsics.areEqual(urlWithToken, webLayoutBinding.webView.getUrl())) {
                    return;
                }
                WebLayoutBinding webLayoutBinding2 = tabbedPortFragment.binding;
                Intrinsics.checkNotNull(webLayoutBinding2);
                String url = webLayoutBinding2.webView.getUrl();
                String[] strArr = {"#"};
                // Pages are compared only up to the first '#'. For example, a shown "a/p#x" and a
                // new "a/p#y" both reduce to "a/p". If the WebView has no URL yet, shownPage is
                // null and never matches.
                String shownPage = url != null ? (String) StringsKt.split(url, strArr, false, 0).get(0) : null;
                String newPage = (String) StringsKt.split(urlWithToken, strArr, false, 0).get(0);
                WebLayoutBinding webLayoutBinding3 = tabbedPortFragment.binding;
                Intrinsics.checkNotNull(webLayoutBinding3);
                // The load happens whether or not the page matches, so a change after '#' is still
                // applied.
                webLayoutBinding3.webView.loadUrl(urlWithToken);
                if (Intrinsics.areEqual(shownPage, newPage)) {
                    // isOffline is only ever set to true here, when the page is unchanged apart
                    // from its fragment. Otherwise it keeps its old value.
                    tabbedPortFragment.isOffline = true;
                    return;
                }
                return;
            }
            default: {
                OrderListTabFragment orderListFragment = (OrderListTabFragment) baseSettingsFragment;
                List<BackendData.Order> orders = (List) value;
                Intrinsics.checkNotNullParameter(orderListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(orders, "orders");
                ArrayList filteredOrders = new ArrayList();
                for (Object item : orders) {
                    // Position 0 keeps orders whose isActive() is false. Any other position keeps
                    // those whose isActive() is true.
                    if (((BackendData.Order) item).isActive() == (orderListFragment.position != 0)) {
                        filteredOrders.add(item);
                    }
                }
                orders.size();
                filteredOrders.size();
                // Non-zero positions sort with one comparator chain and position 0 with another.
                // The chains differ only in how they are built.
                OrderComparator orderComparator = orderListFragment.position != 0 ? new OrderComparator(new BaseComparator(5), 2) : new OrderComparator(new OrderComparator(new BaseComparator(6), 1), 3);
                List sortedList;
                // Lists of zero or one item skip sorting. Larger lists are sorted as an array
                // copy, and that object sort is stable, so equal orders keep their filtered order.
                if (filteredOrders.size() <= 1) {
                    sortedList = CollectionsKt.toMutableList(filteredOrders);
                } else {
                    Object[] array = filteredOrders.toArray(new Object[0]);
                    ArraysKt.sortWith(array, orderComparator);
                    sortedList = Arrays.asList(array);
                    Intrinsics.checkNotNullExpressionValue(sortedList, "asList(this)");
                }
                // Copied into a new mutable list, because the list from Arrays.asList cannot grow
                // or shrink.
                List<BackendData.Order> orderList = CollectionsKt.toMutableList(sortedList);
                // completed is 1 for every non-zero position and 0 for position 0.
                int completed = 1;
                if (orderListFragment.position == 0) {
                    completed = 0;
                }
                orderList.size();
                orderListFragment.orders = orderList;
                orderListFragment.applyFilter();
                // expandGroups is cleared before logging, so later emissions log nothing. An empty
                // list leaves the flag set for the next update.
                if (!orderList.isEmpty() && orderListFragment.expandGroups) {
                    orderListFragment.expandGroups = false;
                    if (completed != 0) {
                        // A completed tab logs only each order's job count. Position 0 first logs
                        // the number of orders: with jobs of 2, 0 and 5 it logs 3, then 2, 0 and
                        // 5.
                        for (BackendData.Order order : orderList) {
                            AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                            Intrinsics.checkNotNull(analyticsTracker);
                            analyticsTracker.logIntParameter("port_pf_completed_workorder_job_num", order.getJobs().length);
                        }
                        return;
                    }
                    AnalyticsTracker analyticsTracker2 = PortApplication.analyticsTracker;
                    Intrinsics.checkNotNull(analyticsTracker2);
                    analyticsTracker2.logIntParameter("port_pf_workorder_num", orderList.size());
                    for (BackendData.Order order2 : orderList) {
                        AnalyticsTracker analyticsTracker3 = PortApplication.analyticsTracker;
                        Intrinsics.checkNotNull(analyticsTracker3);
                        analyticsTracker3.logIntParameter("port_pf_workorder_job_num", order2.getJobs().length);
                    }
                    return;
                }
                return;
            }
        }
    }
}
