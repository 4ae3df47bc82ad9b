/*
 * A Volley success listener that ignores the response body and runs onSucceed. Type 0 and every
 * other type value take exactly the same steps.
 */
package app.printer;

import com.android.volley.Response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallback implements Response.Listener {
    /**
     * Selects the switch branch; since both branches match, any int value gives the same result.
     */
    public final int type;
    public final PortalRepository repository;
    public final Function0 onSucceed;

    public SuccessCallback(PortalRepository repository, Function0 action, int type) {
        this.type = type;
        this.repository = repository;
        this.onSucceed = action;
    }

    @Override // Response.Listener
    public void onResponse(Object response) {
        switch (this.type) {
            case 0:
                String body = (String) response;
                // These checks throw if the repository or onSucceed was null, so both must be
                // non-null when the listener is built.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.onSucceed, "$onSucceed");
                this.onSucceed.invoke();
                return;
            default:
                String text = (String) response;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.onSucceed, "$onSucceed");
                this.onSucceed.invoke();
                return;
        }
    }
}
