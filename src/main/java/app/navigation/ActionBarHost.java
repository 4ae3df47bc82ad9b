/*
 * Fragments call into their host through these methods to report loading and progress changes,
 * switch toggles, retry and refresh, and back handling. They also pass along device selection and
 * agreement acceptance, which carries separate error and success functions.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.epson.port.backend.data.BackendData;

import app.ui3.LoginFragment;

/**
 * What a fragment asks of the activity that hosts it. BaseActivity implements it; the methods
 * with a body are the ones not every activity needs.
 */
public interface ActionBarHost {
   void onLoadingChanged(boolean enabled);

   void onLoadStarted();

   void onLoadFinished();

   void onSwitchChanged(boolean enabled);

   void onShown();

   void onRetry();

   void onRefresh();

   void onProgressVisibilityChanged(boolean visible);

   boolean canHandleBack();

   void onDeviceSelected(LoginFragment fragment);

   void onAgreementAccepted(BackendData.Agreement agreement, androidx.lifecycle.AppFunction onError, androidx.fragment.app.FragmentFunction onSuccess);

   /**
    * The default ignores the state and its option bundle. A host must override this for any
    * FragmentState request to have an effect.
    */
   default void onFragmentStateChanged(Fragment fragment, FragmentState state, Bundle option) {
   }

   default void setLoginLayoutVisible(boolean visible) {
   }

   default boolean shouldHandleBack() {
      return false;
   }

   default void loadSalesCompanyCountries(LoginFragment fragment) {
   }
}
