package app.ui3;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.printer.OrderComparator;
import app.sort.BaseComparator;
import app.text.StringUtils;
import app.ui2.WebLayoutBinding;
import app.util.ArrayUtils;
import app.util.CollectionUtils;
import app.util.ColorResources;

import com.epson.port.PortApplication;
import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    public final void onChanged(Object obj) {
        BaseSettingsFragment baseSettingsFragment = this.fragment;
        switch (this.type) {
            case 0: {
                TabbedPortFragment tabbedPortFragment = (TabbedPortFragment) baseSettingsFragment;
                String str = (String) obj;
                ColorResources.checkNotNullParameter(tabbedPortFragment, "this$0");
                // Null or empty URLs are ignored, and the current page is left as is.
                if (str == null || ColorResources.areEqual(str, "")) {
                    return;
                }
                String snsEndpoint;
                BackendData.PushNotificationInfo pushNotificationInfo = tabbedPortFragment.getNotificationViewModel().pushNotificationInfo;
                if (pushNotificationInfo == null || (snsEndpoint = pushNotificationInfo.getSnsEndpoint()) == null) {
                    // A missing push info or endpoint gives an empty endpoint; the page is still loaded.
                    snsEndpoint = "";
                }
                String strBuildUrlWithToken = tabbedPortFragment.buildUrlWithToken(str, snsEndpoint);
                WebLayoutBinding webLayoutBinding = tabbedPortFragment.binding;
                ColorResources.checkNotNull(webLayoutBinding);
                // Skips the reload when the exact URL is already shown.
                if (ColorResources.areEqual(strBuildUrlWithToken, webLayoutBinding.webView.getUrl())) {
                    return;
                }
                WebLayoutBinding webLayoutBinding2 = tabbedPortFragment.binding;
                ColorResources.checkNotNull(webLayoutBinding2);
                String url = webLayoutBinding2.webView.getUrl();
                String[] strArr = {"#"};
                // The parts before "#" are compared, so "a/page#x" and "a/page#y" both give
                // "a/page". When they match, isOffline is set after loading.
                String str2 = url != null ? (String) StringUtils.split(url, strArr).get(0) : null;
                String str3 = (String) StringUtils.split(strBuildUrlWithToken, strArr).get(0);
                WebLayoutBinding webLayoutBinding3 = tabbedPortFragment.binding;
                ColorResources.checkNotNull(webLayoutBinding3);
                webLayoutBinding3.webView.loadUrl(strBuildUrlWithToken);
                if (ColorResources.areEqual(str2, str3)) {
                    tabbedPortFragment.isOffline = true;
                    return;
                }
                return;
            }
            default: {
                OrderListTabFragment orderListFragment2 = (OrderListTabFragment) baseSettingsFragment;
                List<BackendData.Order> list = (List) obj;
                ColorResources.checkNotNullParameter(orderListFragment2, "this$0");
                ColorResources.checkNotNullExpressionValue(list, "orders");
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    // Position 0 keeps inactive orders; any other position keeps active ones.
                    if (((BackendData.Order) item).isActive() == (orderListFragment2.position != 0)) {
                        arrayList.add(item);
                    }
                }
                list.size();
                arrayList.size();
                // The sort order depends on position, matching the filter above.
                OrderComparator orderComparator = orderListFragment2.position != 0 ? new OrderComparator(new BaseComparator(5), 2) : new OrderComparator(new OrderComparator(new BaseComparator(6), 1), 3);
                List sortedList;
                // Zero or one orders skip sorting. Both paths end in a new mutable list.
                if (arrayList.size() <= 1) {
                    sortedList = CollectionUtils.toMutableList(arrayList);
                } else {
                    Object[] array = arrayList.toArray(new Object[0]);
                    ArrayUtils.sortWith(array, orderComparator);
                    sortedList = Arrays.asList(array);
                    ColorResources.checkNotNullExpressionValue(sortedList, "asList(this)");
                }
                List<BackendData.Order> orderList = CollectionUtils.toMutableList(sortedList);
                int completed = 1;
                if (orderListFragment2.position == 0) {
                    completed = 0;
                }
                orderList.size();
                orderListFragment2.orders = orderList;
                orderListFragment2.applyFilter();
                // expandGroups limits the analytics to the first non-empty delivery and is cleared
                // here. Empty lists leave it set.
                if (!orderList.isEmpty() && orderListFragment2.expandGroups) {
                    orderListFragment2.expandGroups = false;
                    // Non-zero positions log one job count per order. Position 0 also logs the
                    // total order count.
                    if (completed != 0) {
                        for (BackendData.Order order : orderList) {
                            AnalyticsTracker analyticsTracker = PortApplication.analyticsTracker;
                            ColorResources.checkNotNull(analyticsTracker);
                            analyticsTracker.logIntParameter("port_pf_completed_workorder_job_num", order.getJobs().length);
                        }
                        return;
                    }
                    AnalyticsTracker analyticsTracker2 = PortApplication.analyticsTracker;
                    ColorResources.checkNotNull(analyticsTracker2);
                    analyticsTracker2.logIntParameter("port_pf_workorder_num", orderList.size());
                    for (BackendData.Order order2 : orderList) {
                        AnalyticsTracker analyticsTracker3 = PortApplication.analyticsTracker;
                        ColorResources.checkNotNull(analyticsTracker3);
                        analyticsTracker3.logIntParameter("port_pf_workorder_job_num", order2.getJobs().length);
                    }
                    return;
                }
                return;
            }
        }
    }
}
