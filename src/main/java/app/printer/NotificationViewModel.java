/*
 * Holds the login session and the order view for printer notifications in LiveData, and drives the
 * network calls that fill them. onLoggedIn stores the token and user, may fetch /users/me and a
 * feature confirmation, schedules a token refresh on mainHandler 30 minutes later, and checks the
 * app version. The order sync runs as a chain of callbacks: GroupsCallback fetches ids,
 * OrderSyncAction prunes cached orders, submitOrders fetches what is missing, and toOrders
 * converts the server objects into Orders. The refreshing flag keeps more than one token refresh
 * from running at once. handleError and resetState cancel the refresh and the confirmation poll
 * and clear the order state.
 */
package app.printer;

import com.android.volley.Response;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.widget.SettingOrBinding;
import androidx.lifecycle.ViewModel;

import com.epson.port.backend.data.BackendData;
import com.google.android.gms.internal.measurement.PairHolder;

import app.compat.AppCompatUtils;
import app.context.AppContext;
import config.PortalSetting;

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

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationViewModel extends ViewModel {
    public SmartDeviceRepository smartDeviceRepository;
    public BackendData.Agreement agreement;
    public PortalRepository portalRepository;
    public final androidx.lifecycle.MutableLiveData ordersLiveData;
    public BackendData.PushNotificationInfo pushNotificationInfo;
    public final androidx.lifecycle.MutableLiveData refreshTokenLiveData;
    public final Handler mainHandler;
    public AuthRepository authRepository;
    public BackendData.UsersMe usersMe;
    /**
     * Taken from SystemClock.elapsedRealtime, so it counts time since boot and does not move when
     * the wall clock changes.
     */
    public long lastRefreshTime;
    public final androidx.lifecycle.MutableLiveData accessTokenLiveData;
    public final androidx.activity.AppRunnable refreshRunnable;
    /**
     * Set while a token refresh is in flight. refreshToken returns early while it is true, and
     * onLoggedIn and both handleError overloads clear it.
     */
    public boolean refreshing;
    public final androidx.lifecycle.MutableLiveData authErrorLiveData;
    public final androidx.lifecycle.MutableLiveData workflowGroupsLiveData;
    public final ConfirmationPoller confirmationPoller;
    public final androidx.lifecycle.MutableLiveData confirmationLiveData;
    /**
     * Set to false in this class when the order chain has nothing left to fetch.
     */
    public boolean loadingOrders;
    public final androidx.lifecycle.MutableLiveData loggedInLiveData;
    public final androidx.lifecycle.MutableLiveData userLiveData;
    public final androidx.lifecycle.MutableLiveData ordersLoadedLiveData;
    public final String tag;
    public final androidx.lifecycle.MutableLiveData updateUriLiveData;

    public NotificationViewModel(Context context, SettingOrBinding authSetting, PortalSetting portalSetting, PairHolder smartDeviceSetting) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authSetting, "authSetting");
        Intrinsics.checkNotNullParameter(portalSetting, "portalSetting");
        Intrinsics.checkNotNullParameter(smartDeviceSetting, "smartDeviceSetting");
        this.tag = "Log-" + NotificationViewModel.class.getSimpleName();
        this.authRepository = new AuthRepository(context, authSetting);
        this.portalRepository = new PortalRepository(context, portalSetting);
        this.smartDeviceRepository = new SmartDeviceRepository(context, smartDeviceSetting);
        // Refresh and confirmation-poll callbacks are posted here, so they run on the main thread,
        // where LiveData.setValue is allowed.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshRunnable = new androidx.activity.AppRunnable(8, this);
        this.confirmationPoller = new ConfirmationPoller(this);
        // Both tokens start as empty strings, not null. Before a login, refreshToken's null check
        // does not stop a refresh.
        this.refreshTokenLiveData = new androidx.lifecycle.MutableLiveData("");
        this.accessTokenLiveData = new androidx.lifecycle.MutableLiveData("");
        this.userLiveData = new androidx.lifecycle.MutableLiveData();
        // null means no login result yet. onLoggedIn fetches /users/me for both null and FALSE.
        this.loggedInLiveData = new androidx.lifecycle.MutableLiveData(null);
        this.authErrorLiveData = new androidx.lifecycle.MutableLiveData();
        this.agreement = new BackendData.Agreement(false, false, Boolean.FALSE, Boolean.FALSE);
        // Orders and groups start as empty lists, so the checkNotNull calls in toOrders,
        // submitOrders and OrderSyncAction pass before the first fetch.
        this.ordersLiveData = new androidx.lifecycle.MutableLiveData(CollectionsKt.emptyList());
        this.workflowGroupsLiveData = new androidx.lifecycle.MutableLiveData(CollectionsKt.emptyList());
        this.confirmationLiveData = new androidx.lifecycle.MutableLiveData();
        this.ordersLoadedLiveData = new androidx.lifecycle.MutableLiveData();
        this.updateUriLiveData = new androidx.lifecycle.MutableLiveData("");
    }

    // A cleared view model leaves no token refresh or confirmation poll queued.
    @Override
    protected void onCleared() {
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        this.mainHandler.removeCallbacks(this.confirmationPoller);
    }

    public static final void onLoggedIn(NotificationViewModel viewModel, BackendData.Token token, BackendData.User user) {
        viewModel.getClass();
        // The region decides below whether the feature confirmation is requested.
        boolean isZhRcnRegion = ServerConfig.isZhRcnRegion();

        androidx.lifecycle.MutableLiveData userLiveData = viewModel.userLiveData;
        // The users are compared by their Gson JSON, so observers are notified only when the
        // serialized user actually changes. A first login always sets it.
        if (userLiveData.getValue() == null || !Intrinsics.areEqual(new com.google.gson.Gson().toJson(userLiveData.getValue()), new com.google.gson.Gson().toJson(user))) {
            userLiveData.setValue(user);
        }

        androidx.lifecycle.MutableLiveData accessTokenLiveData = viewModel.accessTokenLiveData;
        // Tokens are set only when they differ, so a refresh that returns the same token triggers
        // no observer.
        if (!Intrinsics.areEqual(accessTokenLiveData.getValue(), token.getAccessToken())) {
            accessTokenLiveData.setValue(token.getAccessToken());
        }

        Objects.toString(accessTokenLiveData.getValue());

        androidx.lifecycle.MutableLiveData refreshTokenLiveData = viewModel.refreshTokenLiveData;
        if (!Intrinsics.areEqual(refreshTokenLiveData.getValue(), token.getRefreshToken())) {
            refreshTokenLiveData.setValue(token.getRefreshToken());
        }

        // A successful login clears any earlier error held in authErrorLiveData.
        androidx.lifecycle.MutableLiveData authErrorLiveData = viewModel.authErrorLiveData;
        if (authErrorLiveData.getValue() != null) {
            authErrorLiveData.setValue(null);
        }

        // /users/me is fetched only when loggedInLiveData is not TRUE; null and FALSE both
        // pass.
        if (!Intrinsics.areEqual(viewModel.loggedInLiveData.getValue(), Boolean.TRUE)) {
            PortalRepository portalRepository = viewModel.portalRepository;
            String accessToken = token.getAccessToken();
            Object userValue = userLiveData.getValue();
            // userLiveData was set from user just above, so this holds unless both the stored and
            // the passed user are null.
            Intrinsics.checkNotNull(userValue);
            BackendData.User currentUser = (BackendData.User) userValue;
            UsersMeHandler usersMeHandler = new UsersMeHandler(viewModel);
            RetryOnError retryOnError = new RetryOnError(viewModel);
            portalRepository.getClass();
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            String baseUrl = (String) portalRepository.setting.baseUrl;
            String url = baseUrl + "/users/me";
            PortalResponseListener successListener = new PortalResponseListener(portalRepository, usersMeHandler, 9);
            PortalResponseListener errorListener = new PortalResponseListener(portalRepository, retryOnError, 10);
            UsersMeRequest request = new UsersMeRequest(url, successListener, errorListener, accessToken, currentUser, portalRepository);
            RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(portalRepository.context);
            queueHolder.enqueue(request);
        }

        // The confirmation request needs a non-null stored access token, and it is skipped
        // entirely for the zh-rcn region.
        if (!isZhRcnRegion) {
            String storedAccessToken = (String) accessTokenLiveData.getValue();
            if (storedAccessToken != null) {
                PortalRepository portalRepository = viewModel.portalRepository;
                Object userValue = userLiveData.getValue();
                Intrinsics.checkNotNull(userValue);
                BackendData.User currentUser = (BackendData.User) userValue;
                ConfirmationHandler confirmationHandler = new ConfirmationHandler(viewModel);
                // Errors from the confirmation request go to a no-op handler, so a failure there
                // does not affect login state.
                NoOpConfirmationErrorHandler ignoreError = NoOpConfirmationErrorHandler.INSTANCE;
                RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(portalRepository.context);
                String baseUrl = (String) portalRepository.setting.baseUrl;
                String url = baseUrl + "/users/me/features/FS-0003/confirmation";
                PortalResponseListener successListener = new PortalResponseListener(portalRepository, confirmationHandler, 8);
                AuthCallback errorListener = new AuthCallback(ignoreError, 5);
                FeatureConfirmationRequest request = new FeatureConfirmationRequest(storedAccessToken, currentUser, url, successListener, errorListener);
                queueHolder.enqueue(request);
            }
        }

        // The refresh time is recorded before the refresh is rescheduled.
        viewModel.lastRefreshTime = SystemClock.elapsedRealtime();
        Handler mainHandler = viewModel.mainHandler;
        androidx.activity.AppRunnable refreshRunnable = viewModel.refreshRunnable;
        // The pending refresh is removed before the new one is posted, so at most one refresh
        // stays queued. 1800000 ms is 30 minutes.
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, 1800000L);
        // Clearing refreshing here lets the next scheduled refreshToken call run after a refresh
        // has led back to this login path.
        viewModel.refreshing = false;
        // The app version is checked after every login, including logins reached through a token
        // refresh.
        viewModel.checkAppVersion(new MinimumVersionHandler(viewModel), new VersionCheckFailureHandler(viewModel));
    }

    /**
     * Builds the displayed Order list from server PF objects, keeping each order's expanded state
     * from the current orders. Objects without an order part are skipped, and an order whose
     * priority number matches no Priority value is dropped. A delivery date that cannot be parsed
     * throws out of the whole call. The result keeps the order of pfOrders.
     */
    public final ArrayList toOrders(List pfOrders) {
        try {
            Intrinsics.checkNotNullParameter(pfOrders, "pfOrders");
            ArrayList orders = new ArrayList();
            Object currentOrders = this.ordersLiveData.getValue();
            Intrinsics.checkNotNull(currentOrders);
            List cachedOrders = (List) currentOrders;
            Iterator it = pfOrders.iterator();
            while (it.hasNext()) {
                Object match = null;
                BackendData.PFObject pfObject = (BackendData.PFObject) it.next();
                BackendData.PFObject.OrderJObject orderPart = pfObject.getOrder();
                if (orderPart != null) {
                    ArrayList jobList = new ArrayList();
                    // The default for the last Order argument is the inverse of isActive, so an
                    // inactive order gets true unless a cached match overrides it.
                    boolean collapse = !orderPart.isActive();
                    Iterator cachedIterator = cachedOrders.iterator();
                    while (true) {
                        if (!cachedIterator.hasNext()) {
                            break;
                        }
                        Object candidate = cachedIterator.next();
                        BackendData.Order order = (BackendData.Order) candidate;
                        String id = pfObject.getId();
                        String cachedId = order.getId();
                        // A cached order matches only when both the id and the status are equal.
                        // After a status change, the order falls back to the default above.
                        if (Intrinsics.areEqual(id, cachedId) && orderPart.getStatus() == order.getStatus()) {
                            match = candidate;
                            break;
                        }
                    }
                    BackendData.Order cachedOrder = (BackendData.Order) match;
                    if (cachedOrder != null) {
                        collapse = cachedOrder.isExpanded();
                    }
                    // A null or empty children array yields an order with no jobs. Children
                    // without a file part are skipped below.
                    if (!(pfObject.getChildren() == null || pfObject.getChildren().length == 0)) {
                        BackendData.PFObject[] children = pfObject.getChildren();
                        int childIndex = 0;
                        while (childIndex < children.length) {
                            BackendData.PFObject child = children[childIndex];
                            BackendData.PFObject.FileJObject file = child.getFile();
                            if (file != null) {
                                Object[] statusTotals = new BackendData.Order.JobStatusTotal[0];
                                // Each job gets one total per task, in group order and then task
                                // order, whether or not the file lists that task. With no groups
                                // stored, the totals array stays empty.
                                Object groups = this.workflowGroupsLiveData.getValue();
                                if (groups != null) {
                                    for (BackendData.WorkFlowGroup group : (Iterable<BackendData.WorkFlowGroup>) groups) {
                                        for (BackendData.WorkFlowGroup.Task task : group.getTasks()) {
                                            List matchingEntries = new ArrayList();
                                            for (BackendData.PFObject.FileJObject.WorkFlowJObject workflowEntry : file.getWorkFlow()) {
                                                if (Intrinsics.areEqual(workflowEntry.getId(), task.getId())) {
                                                    matchingEntries.add(workflowEntry);
                                                }
                                            }
                                            // Only the first workflow entry whose id equals the
                                            // task id is used. If the task name is empty, the task
                                            // id is used as the label. For example, task id "t1"
                                            // with an empty name and a matching entry of quantity
                                            // 3 gives (3, "t1", "t1"). A task with no matching
                                            // entry gives quantity 0.
                                            BackendData.Order.JobStatusTotal jobStatusTotal = !matchingEntries.isEmpty()
                                                    ? (!Intrinsics.areEqual(task.getName(), "")
                                                            ? new BackendData.Order.JobStatusTotal(
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) matchingEntries.get(0)).getQuantity(),
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) matchingEntries.get(0)).getId(),
                                                                    task.getName())
                                                            : new BackendData.Order.JobStatusTotal(
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) matchingEntries.get(0)).getQuantity(),
                                                                    ((BackendData.PFObject.FileJObject.WorkFlowJObject) matchingEntries.get(0)).getId(),
                                                                    task.getId()))
                                                    : new BackendData.Order.JobStatusTotal(0, task.getId(), task.getName());

                                            Intrinsics.checkNotNullParameter(statusTotals, "<this>");
                                            int length = statusTotals.length;
                                            // The array grows by one element per task through
                                            // copyOf, so a job with n tasks copies the array n
                                            // times.
                                            statusTotals = Arrays.copyOf(statusTotals, length + 1);
                                            statusTotals[length] = jobStatusTotal;
                                        }
                                    }
                                }
                                jobList.add(new BackendData.Order.Job(child.getId(), child.getName(), file.getQuantity(), (BackendData.Order.JobStatusTotal[]) statusTotals, child.getComment()));
                            }
                            childIndex++;
                        }
                    }

                    // The pattern yyyyMMdd'T'HHmmss'Z' produces 16 characters (8 date digits, T, 6
                    // time digits, Z). The time zone is set to UTC because the literal Z is not
                    // treated as a zone by SimpleDateFormat.
                    DateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // A value of any other length is cleared before parsing. If the resulting
                    // string still does not match, parse throws ParseException, which sneakyThrow
                    // rethrows, and no list is returned.
                    if (orderPart.getDeliveryDateTime().length() != 16) {
                        orderPart.clearDeliveryDateTime();
                    }
                    Date date = format.parse(orderPart.getDeliveryDateTime());

                    if (date != null) {
                        BackendData.Order.Priority.Companion companion = BackendData.Order.Priority.Companion;
                        int priorityValue = orderPart.getPriority();
                        companion.getClass();

                        BackendData.Order.Priority priority = null;
                        // This is a linear search by numeric priority. With no match, priority
                        // stays null and the order is left out.
                        for (BackendData.Order.Priority element : BackendData.Order.Priority.values()) {
                            if (element.getPriority() == priorityValue) {
                                priority = element;
                                break;
                            }
                        }

                        if (priority != null) {
                            String id = pfObject.getId();
                            String name = pfObject.getName();
                            String orderNumber = orderPart.getOrderNumber();
                            String clientName = orderPart.getClientName();
                            int status = orderPart.getStatus();
                            BackendData.Order.Job[] jobArray = (BackendData.Order.Job[]) jobList.toArray(new BackendData.Order.Job[0]);
                            BackendData.Order order = new BackendData.Order(id, name, orderNumber, clientName, priority, date, status, jobArray, collapse);
                            BackendData.Order.Job[] jobs = order.getJobs();

                            Comparator CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
                            Intrinsics.checkNotNullExpressionValue(CASE_INSENSITIVE_ORDER, "CASE_INSENSITIVE_ORDER");
                            // The jobs are replaced with a sorted copy, using OrderComparator
                            // built on a case-insensitive string order.
                            order.setJobs((BackendData.Order.Job[]) CollectionsKt.toList(ArraysKt.sortedWith(jobs, new OrderComparator(CASE_INSENSITIVE_ORDER, 0))).toArray(new BackendData.Order.Job[0]));

                            orders.add(order);
                        }
                    }
                }
            }

            return orders;
        } catch (Throwable thrown) {
            // Checked exceptions from the body, such as ParseException, leave the method
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches port.json from the repository's setting.l base; no token or user is passed.
     * onSucceed is wrapped as variant 0 and onFailed as variant 1.
     */
    public final void checkAppVersion(Function1 onSucceed, Function1 onFailed) {
        SmartDeviceRepository repository = this.smartDeviceRepository;
        repository.getClass();
        // The base URL is the second member of the setting pair, while order requests use the
        // first.
        String baseUrl = (String) repository.setting.second;
        String url = baseUrl + "/mobile/data/version/port.json";

        SmartDeviceResponseListener successListener = new SmartDeviceResponseListener(repository, onSucceed, 0);
        SmartDeviceResponseListener errorListener = new SmartDeviceResponseListener(repository, onFailed, 1);

        // The error listener comes before the success listener in this constructor.
        EmptyHeaderRequest request = new EmptyHeaderRequest(1, errorListener, successListener, url);
        RequestQueueHolder.companion.getInstance(repository.context).enqueue(request);
    }

    /**
     * Returns null unless both printer-error and print-end info are present. The snapshot holds
     * the isDefault flags that PrinterNotificationErrorHandler writes back on error.
     */
    public final NotificationSettings buildNotificationSettings() {
        BackendData.PrinterErrorPushNotificationInfo printerErrorInfo = null;
        BackendData.PrintEndPushNotificationInfo printEndInfo = null;

        BackendData.PushNotificationInfo errorPushInfo = this.pushNotificationInfo;
        BackendData.MobilePushNotifications errorNotifications;
        if (errorPushInfo != null && (errorNotifications = errorPushInfo.getMobilePushNotifications()) != null) {
            BackendData.PrinterErrorNotification printerErrorNotification = errorNotifications.getPrinterError();
            if (printerErrorNotification != null) {
                printerErrorInfo = printerErrorNotification.getMobilePushNotificationInfo();
            }
        }

        BackendData.PushNotificationInfo endPushInfo = this.pushNotificationInfo;
        BackendData.MobilePushNotifications endNotifications;
        if (endPushInfo != null && (endNotifications = endPushInfo.getMobilePushNotifications()) != null) {
            BackendData.PrintEndPushNotification printEndNotification = endNotifications.getPrintEnd();
            if (printEndNotification != null) {
                printEndInfo = printEndNotification.getMobilePushNotificationInfo();
            }
        }

        NotificationSettings settings = null;

        if (printerErrorInfo != null && printEndInfo != null) {
            BackendData.NotificationSetting serviceCallError = printerErrorInfo.getServiceCallError();
            // Once both infos are present, each of the four error settings must be non-null, or
            // checkNotNull throws NullPointerException.
            Intrinsics.checkNotNull(serviceCallError);
            boolean serviceErrorDefault = serviceCallError.isDefault();

            BackendData.NotificationSetting fatalError = printerErrorInfo.getFatalError();
            Intrinsics.checkNotNull(fatalError);
            boolean fatalErrorDefault = fatalError.isDefault();

            BackendData.NotificationSetting error = printerErrorInfo.getError();
            Intrinsics.checkNotNull(error);
            boolean normalErrorDefault = error.isDefault();

            BackendData.NotificationSetting warning = printerErrorInfo.getWarning();
            Intrinsics.checkNotNull(warning);
            boolean warningDefault = warning.isDefault();

            boolean printCompletedDefault = printEndInfo.getCompleted().isDefault();

            // The argument order is service call, fatal, error, warning, then print completed.
            settings = new NotificationSettings(serviceErrorDefault, fatalErrorDefault, normalErrorDefault, warningDefault, printCompletedDefault);
        }

        return settings;
    }

    /**
     * Fetches only ids not already shown as active orders. When none
     * remain, loading ends here.
     */
    public final void submitOrders(String accessToken, List orderIds) {
        // Works on a mutable copy, so the caller's orderIds list is not changed.
        ArrayList idsToFetch = (ArrayList) CollectionsKt.toMutableList(orderIds);

        Object currentOrders = this.ordersLiveData.getValue();
        Intrinsics.checkNotNull(currentOrders);
        Iterable cachedOrders = (Iterable<BackendData.Order>) currentOrders;

        ArrayList activeOrders = new ArrayList();
        Iterator cachedIterator = cachedOrders.iterator();
        while (true) {
            boolean hasNext = cachedIterator.hasNext();
            if (!hasNext) break;

            Object next = cachedIterator.next();
            // Only active cached orders count as already shown. An inactive order with a requested
            // id is still fetched.
            boolean active = ((BackendData.Order) next).isActive();
            if (active) {
                activeOrders.add(next);
            }
        }

        ArrayList shownOrders = (ArrayList) CollectionsKt.toMutableList(activeOrders);

        ArrayList shownIds = new ArrayList();
        Iterator shownOrderIterator = shownOrders.iterator();
        while (shownOrderIterator.hasNext()) {
            BackendData.Order order = (BackendData.Order) shownOrderIterator.next();
            Iterator idIterator = idsToFetch.iterator();
            while (idIterator.hasNext()) {
                String requestedId = (String) idIterator.next();
                String orderId = order.getId();
                // The comparison ignores case. For example, a shown order "AB" removes the
                // requested id "ab".
                boolean equals = StringsKt.equals(orderId, requestedId, true);
                if (equals) {
                    // The requested spelling is recorded so that remove(Object) below finds it.
                    // Each shown order adds at most one id, so a duplicated requested id keeps one
                    // copy.
                    shownIds.add(requestedId);
                    break;
                }
            }
        }

        Iterator shownIdIterator = shownIds.iterator();
        while (shownIdIterator.hasNext()) {
            String id = (String) shownIdIterator.next();
            idsToFetch.remove(id);
        }

        if (!idsToFetch.isEmpty()) {
            List remainingIds = CollectionsKt.toList(idsToFetch);
            SmartDeviceRepository repository = this.smartDeviceRepository;

            Object userValue = this.userLiveData.getValue();
            Intrinsics.checkNotNull(userValue);
            BackendData.User user = (BackendData.User) userValue;

            OrdersMergeHandler handler = new OrdersMergeHandler(this);
            FailureHandler failureHandler = new FailureHandler(this, 1);

            // loadingOrders is not cleared on this path. Clearing it is left to the fetch
            // callbacks.
            repository.fetchObjects(user, accessToken, remainingIds, handler, failureHandler);
        } else {
            this.loadingOrders = false;
        }
    }

    /**
     * Cancels the scheduled refresh and the confirmation poll, empties orders and groups, and sets
     * the logged-in state to FALSE. Tokens and the user are left as they are.
     */
    public final void resetState() {
        this.mainHandler.removeCallbacks(this.refreshRunnable);

        ConfirmationPoller poller = this.confirmationPoller;
        poller.owner.mainHandler.removeCallbacks(poller);
        // Marks the poller as stopped, in addition to removing its queued callback.
        poller.running = false;

        this.ordersLiveData.setValue(CollectionsKt.emptyList());
        this.workflowGroupsLiveData.setValue(CollectionsKt.emptyList());

        BackendData.ProductionFlowConfirmation confirmation = (BackendData.ProductionFlowConfirmation) this.confirmationLiveData.getValue();
        if (confirmation != null) {
            // The confirmation object is invalidated in place rather than replaced, so observers
            // of confirmationLiveData are not notified by this step.
            confirmation.invalidate();
        }

        this.loggedInLiveData.setValue(Boolean.FALSE);
    }

    public final void handleError(AuthError error) {
        // The error is published before the state reset, so observers see the error first and then
        // loggedIn FALSE.
        this.authErrorLiveData.setValue(error);

        if (error != AuthError.NoNetworkConnection) {
            this.mainHandler.removeCallbacks(this.refreshRunnable);
        }

        if (error == AuthError.ServiceUnregistered) {
            "Log_".concat(AppCompatUtils.class.getSimpleName());
            // After ServiceUnregistered, the KEY_FORCE_LOGIN_PROMPT flag is stored as true.
            AppCompatUtils.saveConfigBoolean(AppContext.get(), "KEY_FORCE_LOGIN_PROMPT", true);
        }

        // The flag is cleared even when the failed request was not a refresh, so a later
        // refreshToken call can proceed.
        this.refreshing = false;
        this.resetState();
    }

    /**
     * Starts a new authorization: the logged-in state turns FALSE, so the screen goes back to
     * login.
     */
    public final void startAuth() {
        this.loggedInLiveData.setValue(Boolean.FALSE);
    }

    /**
     * Resets all state without publishing an error, for failures that are no AuthError.
     */
    public final void handleError() {
        this.refreshing = false;
        this.resetState();
    }

    public final void refreshToken() {
        // A second call while a refresh is in flight does nothing.
        if (this.refreshing) {
            return;
        }

        this.refreshing = true;

        String storedRefreshToken = (String) this.refreshTokenLiveData.getValue();
        if (storedRefreshToken == null) {
            // handleError clears refreshing again, so this early exit does not block later
            // refreshes.
            this.handleError(AuthError.InvalidRefreshToken);
            return;
        }

        Object loggedIn = this.loggedInLiveData.getValue();
        Intrinsics.areEqual(loggedIn, Boolean.TRUE); // result unused

        AuthRepository auth = this.authRepository;

        TokenSuccessHandler successHandler = new TokenSuccessHandler(this);
        FailureHandler failureHandler = new FailureHandler(this, 5);

        auth.getClass();

        RequestQueueHolder queueHolder = RequestQueueHolder.companion.getInstance(auth.context);
        String apiHost = (String) auth.setting.e;
        String url = "https://" + apiHost + "/oauth2/auth/token/";

        AuthCallback authCallback = new AuthCallback(successHandler, 1);
        AuthErrorListener authErrorListener = new AuthErrorListener(failureHandler, auth, 2);

        // refreshing stays true after enqueueing. It is cleared only when the flow reaches
        // onLoggedIn or one of the handleError overloads.
        TokenRequest request = new TokenRequest(auth, storedRefreshToken, url, (Response.Listener) authCallback, authErrorListener, 1);

        queueHolder.enqueue(request);
    }

    // Rethrows checked exceptions (such as a date parse failure) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchanged. The
        // declared return value is never produced; it only lets callers write throw.
        throw (T) thrown;
    }
}
