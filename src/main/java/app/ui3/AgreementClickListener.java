/*
 * Routes clicks from the agreement screen's views to PortAgreementFragment or to the fragment's
 * ActionBarHost listener, choosing the behavior from the action code given at construction.
 * PortAgreementFragment.onReady creates one instance per clickable view, with codes 0 to 5. Codes
 * 0, 1 and 3 forward to host callbacks, code 2 opens a URL in a VIEW intent, code 4 calls
 * notifyClosed, and code 5 (or any other unlisted code) submits the agreement. Host callbacks are
 * skipped whenever listener is null.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import app.printer.ServerConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementClickListener implements View.OnClickListener {
    public final int action;
    public final PortAgreementFragment fragment;

    public AgreementClickListener(PortAgreementFragment portAgreementFragment, int action) {
        this.action = action;
        this.fragment = portAgreementFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PortAgreementFragment portAgreementFragment = this.fragment;
        // Each code must match the view it was attached to in PortAgreementFragment.onReady: 0
        // terms link, 1 privacy link, 2 export regulation link, 3 disclaimer link layout, 4
        // cancel, 5 next.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(portAgreementFragment, "this$0");
                ActionBarHost actionBarHost = portAgreementFragment.listener;
                if (actionBarHost != null) {
                    actionBarHost.onShown();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(portAgreementFragment, "this$0");
                ActionBarHost actionBarHost2 = portAgreementFragment.listener;
                if (actionBarHost2 != null) {
                    actionBarHost2.onLoadStarted();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(portAgreementFragment, "this$0");
                // The URL comes from a string resource and is handed to an ACTION_VIEW intent;
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // it.
                portAgreementFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(portAgreementFragment.getResources().getString(R.string.s_china_url_export_regulation))));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(portAgreementFragment, "this$0");
                ActionBarHost actionBarHost3 = portAgreementFragment.listener;
                if (actionBarHost3 != null) {
                    actionBarHost3.onRefresh();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(portAgreementFragment, "this$0");
                portAgreementFragment.notifyClosed();
                return;
            default:
                Intrinsics.checkNotNullParameter(portAgreementFragment, "this$0");
                // Controls are disabled first, so further clicks can't submit the agreement again
                // while the host handles it.
                portAgreementFragment.setButtonsEnabled(false);
                // The first two arguments are always true, and the last two are exclusive. When
                // isZhRcnRegion() is true, the third is TRUE and the fourth is null; otherwise the
                // third is null and the fourth is TRUE. This mirrors the overseas and disclaimer
                // sections that onReady shows.
                BackendData.Agreement agreement = ServerConfig.isZhRcnRegion() ? new BackendData.Agreement(true, true, Boolean.TRUE, null) : new BackendData.Agreement(true, true, null, Boolean.TRUE);
                ActionBarHost actionBarHost4 = portAgreementFragment.listener;
                if (actionBarHost4 != null) {
                    actionBarHost4.onAgreementAccepted(agreement, new androidx.lifecycle.AppFunction(3, portAgreementFragment), new androidx.fragment.app.FragmentFunction(1, portAgreementFragment));
                }
                ActionBarHost actionBarHost5 = portAgreementFragment.listener;
                if (actionBarHost5 != null) {
                    // The move to the next state is requested as soon as onAgreementAccepted
                    // returns, without waiting for either callback passed to it.
                    actionBarHost5.onFragmentStateChanged(portAgreementFragment, FragmentState.STATE_NEXT, null);
                    return;
                }
                return;
        }
    }
}
