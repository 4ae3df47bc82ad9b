package app.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.widget.w3_2;
import androidx.lifecycle.ViewModel;

import com.epson.port.backend.data.BackendData;
import com.google.android.gms.internal.measurement.k3_2;

import app.compat.AppCompatUtils;
import app.context.AppContext;
import config.EventBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Holds login, token refresh, order list and notification-setting state. Timed work runs on
 * mainHandler.
 */
public final class NotificationViewModel extends ViewModel {
    public ObjectFetcher smartDeviceRepository;
    public BackendData.Agreement agreement;
    public PushNotificationClient portalRepository;
    public final androidx.lifecycle.MutableLiveData ordersLiveData;
    public BackendData.PushNotificationInfo pushNotificationInfo;
    public final androidx.lifecycle.MutableLiveData refreshTokenLiveData;
    public final Handler mainHandler;
    public UserAuthenticator authRepository;
    public BackendData.UsersMe usersMe;
    public long lastRefreshTime;
    public final androidx.lifecycle.MutableLiveData accessTokenLiveData;
    public final androidx.activity.b_2 refreshRunnable;
    public boolean refreshing;
    public final androidx.lifecycle.MutableLiveData connectionStateLiveData;
    public final androidx.lifecycle.MutableLiveData workflowGroupsLiveData;
    public final ConfirmationPoller autoRefresher;
    public final androidx.lifecycle.MutableLiveData confirmationLiveData;
    public boolean loadingOrders;
    public final androidx.lifecycle.MutableLiveData loginInProgressLiveData;
    public final androidx.lifecycle.MutableLiveData userLiveData;
    public final androidx.lifecycle.MutableLiveData ordersLoadedLiveData;
    public final String tag;
    public final androidx.lifecycle.MutableLiveData messageLiveData;

    public NotificationViewModel(Context context, w3_2 authSetting, EventBuilder eventbuilder, k3_2 smartDeviceSetting) {
        c6.l_2.k(context, "context");
        c6.l_2.k(authSetting, "authSetting");
        c6.l_2.k(eventbuilder, "portalSetting");
        c6.l_2.k(smartDeviceSetting, "smartDeviceSetting");
        this.tag = "Log-" + NotificationViewModel.class.getSimpleName();
        this.authRepository = new UserAuthenticator(context, authSetting);
        this.portalRepository = new PushNotificationClient(context, eventbuilder);
        this.smartDeviceRepository = new ObjectFetcher(context, smartDeviceSetting);
        // Bound to the main looper, so refreshRunnable and the poller's callbacks run on the main
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshRunnable = new androidx.activity.b_2(8, this);
        this.autoRefresher = new ConfirmationPoller(this);
        this.refreshTokenLiveData = new androidx.lifecycle.MutableLiveData("");
        this.accessTokenLiveData = new androidx.lifecycle.MutableLiveData("");
        this.userLiveData = new androidx.lifecycle.MutableLiveData();
        this.loginInProgressLiveData = new androidx.lifecycle.MutableLiveData(null);
        this.connectionStateLiveData = new androidx.lifecycle.MutableLiveData();
        this.agreement = new BackendData.Agreement(false, false, Boolean.FALSE, Boolean.FALSE);
        this.ordersLiveData = new androidx.lifecycle.MutableLiveData(c6.g_2.j);
        this.workflowGroupsLiveData = new androidx.lifecycle.MutableLiveData(c6.g_2.j);
        this.confirmationLiveData = new androidx.lifecycle.MutableLiveData();
        this.ordersLoadedLiveData = new androidx.lifecycle.MutableLiveData();
        this.messageLiveData = new androidx.lifecycle.MutableLiveData("");
    }

    // A cleared view model leaves no token refresh or confirmation poll queued.
    @Override
    protected void onCleared() {
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        this.mainHandler.removeCallbacks(this.autoRefresher);
    }

    /**
     * Called with a new token and user. Each value is written only when it differs, so observers
     * are not notified for unchanged data.
     */
    public static final void onLoggedIn(NotificationViewModel notificationviewmodel, BackendData.Token token, BackendData.User user) {
        notificationviewmodel.getClass();
        boolean ziszhrcnregion = ServerConfig.isZhRcnRegion();

        androidx.lifecycle.MutableLiveData userlivedata = notificationviewmodel.userLiveData;
        // Users are compared by their Gson JSON, so a new object with identical fields counts as
        // unchanged.
        if (userlivedata.getValue() == null || !c6.l_2.c(new com.google.gson.Gson().toJson(userlivedata.getValue()), new com.google.gson.Gson().toJson(user))) {
            userlivedata.setValue(user);
        }

        androidx.lifecycle.MutableLiveData accesstokenlivedata = notificationviewmodel.accessTokenLiveData;
        if (!c6.l_2.c(accesstokenlivedata.getValue(), token.getAccessToken())) {
            accesstokenlivedata.setValue(token.getAccessToken());
        }

        Objects.toString(accesstokenlivedata.getValue());

        androidx.lifecycle.MutableLiveData refreshtokenlivedata = notificationviewmodel.refreshTokenLiveData;
        if (!c6.l_2.c(refreshtokenlivedata.getValue(), token.getRefreshToken())) {
            refreshtokenlivedata.setValue(token.getRefreshToken());
        }

        // A successful login clears any earlier error held in connectionStateLiveData.
        androidx.lifecycle.MutableLiveData connectionstatelivedata = notificationviewmodel.connectionStateLiveData;
        if (connectionstatelivedata.getValue() != null) {
            connectionstatelivedata.setValue(null);
        }

        // /users/me is fetched only when loginInProgressLiveData is not TRUE; null and FALSE both
        // pass.
        if (!c6.l_2.c(notificationviewmodel.loginInProgressLiveData.getValue(), Boolean.TRUE)) {
            PushNotificationClient portalrepository = notificationviewmodel.portalRepository;
            String accessToken = token.getAccessToken();
            Object userValue = userlivedata.getValue();
            c6.l_2.g(userValue);
            BackendData.User usermodel = (BackendData.User) userValue;
            UsersMeHandler usersmehandler = new UsersMeHandler(notificationviewmodel);
            RetryOnError retryonerror = new RetryOnError(notificationviewmodel);
            portalrepository.getClass();
            c6.l_2.k(accessToken, "accessToken");
            String str3 = (String) portalrepository.setting.baseUrl;
            String str4 = "/users/me";
            String str5 = str3 + str4;
            ErrorResponseCallback errorresponsecallback = new ErrorResponseCallback(portalrepository, usersmehandler, 9);
            ErrorResponseCallback errorresponsecallback2 = new ErrorResponseCallback(portalrepository, retryonerror, 10);
            ProfileRequest profilerequest = new ProfileRequest(str5, errorresponsecallback, errorresponsecallback2, accessToken, usermodel, portalrepository);
            AuthService authservice = AuthService.companion.getInstance(portalrepository.context);
            authservice.enqueue(profilerequest);
        }

        // The FS-0003 confirmation request is skipped when ServerConfig.isZhRcnRegion() is true or
        // no access token is stored. It reads the token just written above.
        if (!ziszhrcnregion) {
            String str6 = (String) accesstokenlivedata.getValue();
            if (str6 != null) {
                PushNotificationClient portalrepository2 = notificationviewmodel.portalRepository;
                Object userValue2 = userlivedata.getValue();
                c6.l_2.g(userValue2);
                BackendData.User usermodel2 = (BackendData.User) userValue2;
                ConfirmationHandler confirmationhandler = new ConfirmationHandler(notificationviewmodel);
                NoOpErrorHandler2 noOpErrorHandler2 = NoOpErrorHandler2.INSTANCE;
                AuthService authservice2 = AuthService.companion.getInstance(portalrepository2.context);
                String str7 = (String) portalrepository2.setting.baseUrl;
                String str8 = "/users/me/features/FS-0003/confirmation";
                String str9 = str7 + str8;
                ErrorResponseCallback confirmationcallback = new ErrorResponseCallback(portalrepository2, confirmationhandler, 8);
                AuthCallback authcallback = new AuthCallback(noOpErrorHandler2, 5);
                UserInfoRequest userinforequest = new UserInfoRequest(str6, usermodel2, str9, confirmationcallback, authcallback);
                authservice2.enqueue(userinforequest);
            }
        }

        // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock changes do
        // not shift it.
        notificationviewmodel.lastRefreshTime = SystemClock.elapsedRealtime();
        Handler mainhandler = notificationviewmodel.mainHandler;
        androidx.activity.b_2 refreshrunnable = notificationviewmodel.refreshRunnable;
        // Removing first keeps at most one pending refresh. 1,800,000 ms is 30 minutes.
        mainhandler.removeCallbacks(refreshrunnable);
        mainhandler.postDelayed(refreshrunnable, 1800000L);
        // Clearing the flag lets refreshToken run again.
        notificationviewmodel.refreshing = false;
        notificationviewmodel.checkAppVersion(new MinimumVersionHandler(notificationviewmodel), new ResultLambda(notificationviewmodel));
    }

    /**
     * Converts server objects into Orders. Objects without an order part are skipped, as are
     * orders whose priority matches no Priority value. A date parse failure aborts the whole call.
     */
    public final ArrayList toOrders(List list) {
        try {
            c6.l_2.k(list, "pfOrders");
            ArrayList arrayList = new ArrayList();
            Object currentOrders = this.ordersLiveData.getValue();
            c6.l_2.g(currentOrders);
            List list2 = (List) currentOrders;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object obj = null;
                BackendData.PFObject pfobject = (BackendData.PFObject) it.next();
                BackendData.PFObject.OrderJObject orderjobject = pfobject.getOrder();
                if (orderjobject != null) {
                    ArrayList arrayList2 = new ArrayList();
                    // collapse starts as the inverse of isActive. If the cached list has an order
                    // with the same id and the same status, its isExpanded value is taken instead,
                    // so a status change resets it.
                    boolean collapse = true ^ orderjobject.isActive();
                    Iterator it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        BackendData.Order order = (BackendData.Order) next2;
                        String id = pfobject.getId();
                        String id2 = order.getId();
                        if (c6.l_2.c(id, id2) && orderjobject.getStatus() == order.getStatus()) {
                            obj = next2;
                            break;
                        }
                    }
                    BackendData.Order order2 = (BackendData.Order) obj;
                    if (order2 != null) {
                        collapse = order2.isExpanded();
                    }
                    // Only children with a file become jobs. An order with no children gets an
                    // empty job array.
                    if (!(pfobject.getChildren() == null || pfobject.getChildren().length == 0)) {
                        BackendData.PFObject[] pfchildren = pfobject.getChildren();
                        int i4 = 0;
                        while (i4 < pfchildren.length) {
                            BackendData.PFObject pfobject2 = pfchildren[i4];
                            BackendData.PFObject.FileJObject file = pfobject2.getFile();
                            if (file != null) {
                                Object[] jobstatustotallistarray = new BackendData.Order.JobStatusTotal[0];
                                // Each job gets one total per task across all workflow groups, in
                                // group then task order. For example, groups with 3 and 2 tasks
                                // give 5 totals. Without groups the array stays empty.
                                Object groups = this.workflowGroupsLiveData.getValue();
                                if (groups != null) {
                                    for (BackendData.WorkFlowGroup group : (Iterable<BackendData.WorkFlowGroup>) groups) {
                                        for (BackendData.WorkFlowGroup.Task task : group.getTasks()) {
                                            List arrayList3 = new ArrayList();
                                            for (BackendData.PFObject.FileJObject.WorkFlowJObject workflowjobject : file.getWorkFlow()) {
                                                if (c6.l_2.c(workflowjobject.getId(), task.getId())) {
                                                    arrayList3.add(workflowjobject);
                                                }
                                            }
                                            // The first workflow entry whose id equals the task id
                                            // supplies quantity and id. The label is the task
                                            // name, or the task id when the name is "". A task
                                            // with no entry gets quantity 0.
                                            BackendData.Order.JobStatusTotal jobstatustotal = !arrayList3.isEmpty()
                                                    ? (!c6.l_2.c(task.getName(), "")
                                                            ? new BackendData.Order.JobStatusTotal(
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) arrayList3.get(0)).getQuantity(),
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) arrayList3.get(0)).getId(),
                                                                    task.getName())
                                                            : new BackendData.Order.JobStatusTotal(
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) arrayList3.get(0)).getQuantity(),
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) arrayList3.get(0)).getId(),
                                                                    task.getId()))
                                                    : new BackendData.Order.JobStatusTotal(0, task.getId(), task.getName());

                                            c6.l_2.k(jobstatustotallistarray, "<this>");
                                            int length = jobstatustotallistarray.length;
                                            // Grows the array by one slot per task.
                                            jobstatustotallistarray = Arrays.copyOf(jobstatustotallistarray, length + 1);
                                            jobstatustotallistarray[length] = jobstatustotal;
                                        }
                                    }
                                }
                                arrayList2.add(new BackendData.Order.Job(pfobject2.getId(), pfobject2.getName(), file.getQuantity(), (BackendData.Order.JobStatusTotal[]) jobstatustotallistarray, pfobject2.getComment()));
                            }
                            i4++;
                        }
                    }

                    // The pattern yields exactly 16 characters (8 date digits, T, 6 time digits,
                    // Z), which the length check below relies on. A new formatter per order avoids
                    // sharing SimpleDateFormat, which is not thread-safe.
                    DateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (orderjobject.getDeliveryDateTime().length() != 16) {
                        orderjobject.clearDeliveryDateTime();
                    }
                    // A ParseException here escapes unchecked via sneakyThrow and discards every
                    // order built so far.
                    Date date = format.parse(orderjobject.getDeliveryDateTime());

                    if (date != null) {
                        BackendData.Order.Priority.Companion companion = BackendData.Order.Priority.Companion;
                        int i5 = orderjobject.getPriority();
                        companion.getClass();

                        BackendData.Order.Priority priority = null;
                        for (BackendData.Order.Priority element : BackendData.Order.Priority.values()) {
                            if (element.getPriority() == i5) {
                                priority = element;
                                break;
                            }
                        }

                        // An unknown priority drops the order without any error.
                        if (priority != null) {
                            String str = pfobject.getId();
                            String str2 = pfobject.getName();
                            String str3 = orderjobject.getOrderNumber();
                            String str4 = orderjobject.getClientName();
                            int i6 = orderjobject.getStatus();
                            BackendData.Order.Job[] jobarr = (BackendData.Order.Job[]) arrayList2.toArray(new BackendData.Order.Job[0]);
                            BackendData.Order order3 = new BackendData.Order(str, str2, str3, str4, priority, date, i6, jobarr, collapse);
                            BackendData.Order.Job[] jobs = order3.getJobs();

                            Comparator CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
                            c6.l_2.i(CASE_INSENSITIVE_ORDER, "CASE_INSENSITIVE_ORDER");
                            // Jobs are sorted with OrderComparator over case-insensitive string
                            // order.
                            order3.setJobs((BackendData.Order.Job[]) c6.e_2.b0(c6.b_2.U(jobs, new OrderComparator(CASE_INSENSITIVE_ORDER, 0))).toArray(new BackendData.Order.Job[0]));

                            arrayList.add(order3);
                        }
                    }
                }
            }

            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches port.json from the repository's setting.l base; no token or user is passed.
     * resultcallback is wrapped as variant 0 and resultcallback2 as variant 1.
     */
    public final void checkAppVersion(j6.l_2 resultcallback, j6.l_2 resultcallback2) {
        ObjectFetcher repository = this.smartDeviceRepository;
        repository.getClass();
        String str = (String) repository.setting.l;
        String str2 = "/mobile/data/version/port.json";
        String str3 = str + str2;

        AppVersionCallback appversioncallback = new AppVersionCallback(repository, resultcallback, 0);
        AppVersionCallback appversioncallback2 = new AppVersionCallback(repository, resultcallback2, 1);

        EmptyHeaderRequest urlrequest = new EmptyHeaderRequest(1, appversioncallback2, appversioncallback, str3);
        AuthService.companion.getInstance(repository.context).enqueue(urlrequest);
    }

    /**
     * Returns null unless both printer-error and print-end info are present. The snapshot holds
     * the isDefault flags that PrinterNotificationUpdater writes back on error.
     */
    public final NotificationSettings buildNotificationSettings() {
        BackendData.PrinterErrorPushNotificationInfo printererrorinfo = null;
        BackendData.PrintEndPushNotificationInfo printendinfo = null;

        BackendData.PushNotificationInfo info = this.pushNotificationInfo;
        BackendData.MobilePushNotifications notifications;
        if (info != null && (notifications = info.getMobilePushNotifications()) != null) {
            BackendData.PrinterErrorNotification errornotification = notifications.getPrinterError();
            if (errornotification != null) {
                printererrorinfo = errornotification.getMobilePushNotificationInfo();
            }
        }

        BackendData.PushNotificationInfo info2 = this.pushNotificationInfo;
        BackendData.MobilePushNotifications notifications2;
        if (info2 != null && (notifications2 = info2.getMobilePushNotifications()) != null) {
            BackendData.PrintEndPushNotification printendnotification = notifications2.getPrintEnd();
            if (printendnotification != null) {
                printendinfo = printendnotification.getMobilePushNotificationInfo();
            }
        }

        NotificationSettings notificationsettings = null;

        if (printererrorinfo != null && printendinfo != null) {
            BackendData.NotificationSetting servicecallerror = printererrorinfo.getServiceCallError();
            c6.l_2.g(servicecallerror);
            boolean serviceerror = servicecallerror.isDefault();

            BackendData.NotificationSetting fatalerror = printererrorinfo.getFatalError();
            c6.l_2.g(fatalerror);
            boolean fatalerror2 = fatalerror.isDefault();

            BackendData.NotificationSetting error = printererrorinfo.getError();
            c6.l_2.g(error);
            boolean normalerror = error.isDefault();

            BackendData.NotificationSetting warning = printererrorinfo.getWarning();
            c6.l_2.g(warning);
            boolean warning2 = warning.isDefault();

            // Only completed is captured; canceled and aborted have no field here.
            boolean printcompleted = printendinfo.getCompleted().isDefault();

            notificationsettings = new NotificationSettings(serviceerror, fatalerror2, normalerror, warning2, printcompleted);
        }

        return notificationsettings;
    }

    /**
     * str is the access token. Fetches only ids not already shown as active orders. When none
     * remain, loading ends here.
     */
    public final void submitOrders(String str, List list) {
        ArrayList arrayList = c6.e_2.c0(list);

        Object currentOrders = this.ordersLiveData.getValue();
        c6.l_2.g(currentOrders);
        Iterable iterable = (Iterable<BackendData.Order>) currentOrders;

        ArrayList arrayList2 = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (true) {
            boolean isactive = iterator.hasNext();
            if (!isactive) break;

            Object next = iterator.next();
            // Only active orders count, so an id held only by an inactive order is fetched again.
            boolean active = ((BackendData.Order) next).isActive();
            if (active) {
                arrayList2.add(next);
            }
        }

        ArrayList arrayList3 = c6.e_2.c0(arrayList2);

        ArrayList arrayList4 = new ArrayList();
        Iterator iterator2 = arrayList3.iterator();
        while (iterator2.hasNext()) {
            BackendData.Order order = (BackendData.Order) iterator2.next();
            Iterator iterator3 = arrayList.iterator();
            while (iterator3.hasNext()) {
                String str2 = (String) iterator3.next();
                String str3 = order.getId();
                boolean equals = q6.h_2.w(str3, str2, true);
                if (equals) {
                    arrayList4.add(str2);
                    break;
                }
            }
        }

        Iterator iterator4 = arrayList4.iterator();
        while (iterator4.hasNext()) {
            String str4 = (String) iterator4.next();
            arrayList.remove(str4);
        }

        if (!arrayList.isEmpty()) {
            List remainingIds = c6.e_2.b0(arrayList);
            ObjectFetcher repository = this.smartDeviceRepository;

            Object userValue = this.userLiveData.getValue();
            c6.l_2.g(userValue);
            BackendData.User user = (BackendData.User) userValue;

            OrdersMergeHandler handler = new OrdersMergeHandler(this);
            FailureHandler failurehandler = new FailureHandler(this, 1);

            repository.fetchObjects(user, str, remainingIds, handler, failurehandler);
        } else {
            this.loadingOrders = false;
        }
    }

    /**
     * Stops both timers before clearing data, so no scheduled refresh or poll runs against the
     * emptied state.
     */
    public final void resetState() {
        this.mainHandler.removeCallbacks(this.refreshRunnable);

        ConfirmationPoller poller = this.autoRefresher;
        poller.owner.mainHandler.removeCallbacks(poller);
        poller.running = false;

        this.ordersLiveData.setValue(c6.g_2.j);
        this.workflowGroupsLiveData.setValue(c6.g_2.j);

        BackendData.ProductionFlowConfirmation confirmation = (BackendData.ProductionFlowConfirmation) this.confirmationLiveData.getValue();
        if (confirmation != null) {
            // The cached confirmation is invalidated in place; the holder keeps the same object.
            confirmation.invalidate();
        }

        this.loginInProgressLiveData.setValue(Boolean.FALSE);
    }

    /**
     * Publishes the error, then resets all state.
     */
    public final void handleError(AuthError autherror) {
        this.connectionStateLiveData.setValue(autherror);

        if (autherror != AuthError.NoNetworkConnection) {
            this.mainHandler.removeCallbacks(this.refreshRunnable);
        }

        // ServiceUnregistered also persists KEY_FORCE_LOGIN_PROMPT as true in app config.
        if (autherror == AuthError.ServiceUnregistered) {
            "Log_".concat(AppCompatUtils.class.getSimpleName());
            AppCompatUtils.saveConfigBoolean(AppContext.get(), "KEY_FORCE_LOGIN_PROMPT", true);
        }

        // Clears the guard before resetState so a later refreshToken can start.
        this.refreshing = false;
        this.resetState();
    }

    /**
     * Starts a new authorization: the logged-in state turns FALSE, so the screen goes back to
     * login.
     */
    public final void startAuth() {
        this.loginInProgressLiveData.setValue(Boolean.FALSE);
    }

    /**
     * Resets all state without publishing an error, for failures that are no AuthError.
     */
    public final void handleError() {
        this.refreshing = false;
        this.resetState();
    }

    /**
     * The refreshing flag blocks overlapping refreshes; calls while it is set return at once.
     * onLoggedIn and handleError clear it.
     */
    public final void refreshToken() {
        if (this.refreshing) {
            return;
        }

        this.refreshing = true;

        String refreshtoken = (String) this.refreshTokenLiveData.getValue();
        // A missing refresh token goes through handleError, which also clears the flag set above.
        if (refreshtoken == null) {
            this.handleError(AuthError.InvalidRefreshToken);
            return;
        }

        Object loginInProgress = this.loginInProgressLiveData.getValue();
        c6.l_2.c(loginInProgress, Boolean.TRUE); // result unused

        UserAuthenticator auth = this.authRepository;

        TokenSuccessHandler successhandler = new TokenSuccessHandler(this);
        FailureHandler failurehandler = new FailureHandler(this, 5);

        auth.getClass();

        AuthService authservice = AuthService.companion.getInstance(auth.context);
        String str = (String) auth.setting.e;
        String str2 = "https://" + str + "/oauth2/auth/token/";

        AuthCallback authcallback = new AuthCallback(successhandler, 1);
        AuthErrorListener autherrorlistener = new AuthErrorListener(failurehandler, auth, 2);

        TokenRequest tokenrequest = new TokenRequest(auth, refreshtoken, str2, (p1.o_2) authcallback, autherrorlistener, 1);

        authservice.enqueue(tokenrequest);
    }

    // Rethrows checked exceptions (such as a date parse failure) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
