package app.ui;

import androidx.fragment.app.Fragment;

import app.printer.ApiError;

import checks.ColorResources;

import com.epson.port.activity.PortActivity;

import functions.UnaryFunction;

import lambdas.BaseLambda;

import lang.VoidResult;

import app.navigation.FragmentState;
/**
 * Error callback of the update check. Whatever the ApiError says, it resets the home or login
 * styling, hides progress and moves the fragment to the login-execute state.
 */
public final class LoginExecuteAction extends BaseLambda implements UnaryFunction {
    public final PortActivity activity;
    public final Fragment fragment;

    public LoginExecuteAction(PortActivity portActivity, Fragment fragment) {
        super(1);
        this.activity = portActivity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorResources.checkParameter((ApiError) obj, "it");
        PortActivity portActivity = this.activity;
        portActivity.applyHomeOrLoginStyle(false);
        portActivity.onProgressVisibilityChanged(false);
        portActivity.onFragmentStateChanged(this.fragment, FragmentState.STATE_LOGIN_EXECUTE, null);
        return VoidResult.INSTANCE;
    }
}
