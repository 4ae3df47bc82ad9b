package app.printer;

import android.os.Handler;
import android.os.SystemClock;

import com.epson.port.backend.data.BackendData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Self-rescheduling task on the owner's handler. The running flag, set by ConfirmationHandler,
 * keeps it from being started twice.
 */
public final class ConfirmationPoller implements Runnable {
    public boolean running;
    public long lastPollTime;
    public final NotificationViewModel owner;

    public ConfirmationPoller(NotificationViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        long now = SystemClock.elapsedRealtime();
        Handler handler = this.owner.mainHandler;
        // Keep at least 15 seconds between two polls
        if(this.lastPollTime != 0L) {
            // Example: if the last poll was 10 s ago, the task is re-posted after 5000 ms instead
            // of polling now. elapsedRealtime is unaffected by wall-clock changes.
            long elapsed = now - this.lastPollTime;
            if(elapsed < 15000L) {
                handler.postDelayed(this, 15000L - elapsed);
                return;
            }
        }
        // Polling work happens only while loggedInLiveData holds TRUE; until then the task just
        // re-posts itself.
        if(Intrinsics.areEqual(this.owner.loggedInLiveData.getValue(), Boolean.TRUE)) {
            androidx.lifecycle.MutableLiveData confirmationData = this.owner.confirmationLiveData;
            BackendData.ProductionFlowConfirmation confirmation = (BackendData.ProductionFlowConfirmation)confirmationData.getValue();
            boolean confirmed = true;
            if(confirmation == null || !confirmation.isValid()) {
                confirmed = false;
            }
            if(confirmed) {
                String accessToken = (String)this.owner.accessTokenLiveData.getValue();
                // The loadingOrders flag stops a second workflow request from being sent; this
                // class never clears it.
                if(accessToken != null && !this.owner.loadingOrders) {
                    this.owner.loadingOrders = true;
                    SmartDeviceRepository fetcher = this.owner.smartDeviceRepository;
                    Object userValue = this.owner.userLiveData.getValue();
                    Intrinsics.checkNotNull(userValue);
                    BackendData.User user = (BackendData.User)userValue;
                    GroupsCallback groupsCallback = new GroupsCallback(this.owner, accessToken);
                    FailureHandler failureHandler = new FailureHandler(this.owner, 3);
                    fetcher.getClass();
                    String url = ((String)fetcher.setting.first) + "/mobile/api/pf/workflow";
                    // The request is built with method 0, an empty body and apiVersion 1.
                    fetcher.sendRequest(new RequestSource(accessToken, user, "", 0, url, 1), new WorkFlowGroupsLambda(fetcher, groupsCallback), new ErrorLambda(failureHandler));
                }
            }
            // The timestamp is updated only on logged-in runs, so waiting for the login does not
            // delay the first real poll.
            this.lastPollTime = SystemClock.elapsedRealtime();
        }
        // Every path that reaches here re-posts the task; nothing in this class stops the loop.
        handler.postDelayed(this, 15000L);
    }
}
