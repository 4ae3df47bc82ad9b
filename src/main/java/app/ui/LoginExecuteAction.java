/*
 * An error callback that, for any API error, applies the non-home style, hides progress and
 * reports STATE_LOGIN_EXECUTE for the held fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import app.printer.ApiError;


import com.epson.port.activity.PortActivity;




import app.navigation.FragmentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class LoginExecuteAction extends Lambda implements Function1 {
    public final PortActivity activity;
    public final Fragment fragment;

    public LoginExecuteAction(PortActivity portActivity, Fragment fragment) {
        super(1);
        this.activity = portActivity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object error) {
        // A null error throws before any UI change runs; the error's content is otherwise unused.
        Intrinsics.checkNotNullParameter((ApiError) error, "it");
        PortActivity portActivity = this.activity;
        portActivity.applyHomeOrLoginStyle(false);
        portActivity.onProgressVisibilityChanged(false);
        portActivity.onFragmentStateChanged(this.fragment, FragmentState.STATE_LOGIN_EXECUTE, null);
        return Unit.INSTANCE;
    }
}
