/*
 * Drives PortActivity through login against the test server and checks the outcomes. A browser
 * login leaves its refresh token in encrypted preferences, and the next start reuses that token
 * without the browser. A redirect with a changed state, or an ID token from another issuer, ends
 * in AuthError.InvalidResponse. A refresh token the server refuses clears the stored token and
 * returns to LoginFragment. A server minVersion above the app shows the update dialog, and the
 * sales company mapping picks the server set. Changes to the server data are made under the
 * server's lock before startPort, so the first requests already see them.
 */
package com.epson.port.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.MasterKeys;

import app.printer.AuthError;
import app.printer.NotificationViewModel;
import app.ui3.LoginFragment;

import com.epson.port.PortTest;
import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;


public class LoginTest extends PortTest {
   /**
    * Opens the "Epson.Port" file with the same master key and key and value schemes the app uses.
    * A missing entry reads as "", which these tests treat as no token kept.
    */
   private String storedRefreshToken() {
      return EncryptedSharedPreferences.create("Epson.Port", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app, PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM).getString("RefreshToken", "");
   }

   /**
    * commit writes synchronously, so the seeded token is in place before the activity that reads
    * it starts.
    */
   private void storeRefreshToken(String token) {
      EncryptedSharedPreferences.create("Epson.Port", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app, PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM).edit().putString("RefreshToken", token).commit();
   }

   @Test
   public void theBrowserLoginIsKeptForTheNextStart() throws Exception {
      ActivityController<PortActivity> port = logIn();
      NotificationViewModel viewModel = port.get().getNotificationViewModel();
      assertEquals("u1001", ((BackendData.User) viewModel.userLiveData.getValue()).getId());
      String refreshToken = (String) viewModel.refreshTokenLiveData.getValue();
      // The stored value is polled until it matches the view model's token, because the assertion
      // needs the write to have finished.
      await(() -> refreshToken.equals(storedRefreshToken()));
      // Fully ending the first activity means the second start cannot reuse its in-memory login.
      port.pause().stop().destroy();

      // The next start logs in from the stored token, without the browser, though the app is left meanwhile.
      ActivityController<PortActivity> next = startPort();
      NotificationViewModel again = next.get().getNotificationViewModel();
      // The activity is paused and stopped before login completes, so the login must finish while
      // the app is in the background.
      next.pause().stop();
      await(() -> Boolean.TRUE.equals(again.loggedInLiveData.getValue()));
      // No activity was started, which means no browser was opened for this login.
      assertNull(shadowOf(app).getNextStartedActivity());
      // Closed then, the app refreshes nothing later.
      next.destroy();
      // After destroy, no refreshRunnable may stay queued on the main handler, or a refresh would
      // still run for a closed screen.
      assertFalse(again.mainHandler.hasCallbacks(again.refreshRunnable));
   }

   @Test
   public void aRedirectWithAnotherStateIsRefused() throws Exception {
      ActivityController<PortActivity> port = startPort();
      click(port.get(), R.id.login_button);
      Uri redirect = browserLogin(port);
      // Inserting x directly after "state=" changes the value, so state=abc becomes state=xabc and
      // no longer matches the state the app sent.
      Uri forged = Uri.parse(redirect.toString().replace("state=", "state=x"));
      port.newIntent(new Intent(Intent.ACTION_VIEW, forged));
      NotificationViewModel viewModel = port.get().getNotificationViewModel();
      await(() -> viewModel.authErrorLiveData.getValue() != null);
      assertEquals(AuthError.InvalidResponse, viewModel.authErrorLiveData.getValue());
      // A refused redirect must store no refresh token at all.
      assertEquals("", storedRefreshToken());
      await(() -> port.get().getCurrentFragment() instanceof LoginFragment);
   }

   @Test
   public void aRefreshTokenTheServerRefusesEndsOnTheLoginScreen() {
      // The server does not know this token, so the refresh at start is refused.
      storeRefreshToken("rt-unknown");
      ActivityController<PortActivity> port = startPort();
      await(() -> AuthError.InvalidRefreshToken.equals(port.get().getNotificationViewModel().authErrorLiveData.getValue()));
      await(() -> port.get().getCurrentFragment() instanceof LoginFragment);
      // The refused token is erased, so the next start does not try it again.
      await(() -> "".equals(storedRefreshToken()));
   }

   @Test
   public void aVersionAboveTheAppAsksForTheUpdate() {
      synchronized (server) {
         // Raises the worldwide Android minimum to 2.0.0, above the installed 1.0.0, so an update
         // is required.
         server.data().getAsJsonObject("version").getAsJsonObject("ww").getAsJsonObject("android").addProperty("minVersion", "2.0.0");
      }
      ActivityController<PortActivity> port = startPort();
      click(port.get(), R.id.login_button);
      await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(app.getString(R.string.new_update_available), shadowOf(dialog).getTitle().toString());
      assertEquals("https://127.0.0.1:18443/docs/update", port.get().getNotificationViewModel().updateUriLiveData.getValue());
      // The login stops at the dialog, so no browser activity is started.
      assertNull(shadowOf(app).getNextStartedActivity());
   }

   @Test
   public void theSalesRegionChoosesTheServerSet() throws Exception {
      synchronized (server) {
         // Maps the US sales region to EAI, the company whose server set the app should then use.
         server.data().getAsJsonObject("salesCompanies").addProperty("US", "EAI");
      }
      ActivityController<PortActivity> port = startPort();
      click(port.get(), R.id.login_button);
      browserLogin(port);
      assertEquals("EAI", config().getString("KEY_TARGET_AREA", ""));
      // Both the saved target area and the repository's setting follow the EAI mapping.
      assertEquals("port-eai-prod", port.get().getNotificationViewModel().authRepository.setting.b);
   }

   @Test
   public void anIdTokenFromAnotherIssuerIsRefused() throws Exception {
      synchronized (server) {
         // The server now issues ID tokens naming an issuer the app does not expect.
         server.data().addProperty("issuer", "https://elsewhere.example/");
      }
      ActivityController<PortActivity> port = startPort();
      click(port.get(), R.id.login_button);
      // The redirect is delivered unchanged, so the issuer is the only thing that differs from a
      // good login.
      port.newIntent(new Intent(Intent.ACTION_VIEW, browserLogin(port)));
      NotificationViewModel viewModel = port.get().getNotificationViewModel();
      await(() -> viewModel.authErrorLiveData.getValue() != null);
      assertEquals(AuthError.InvalidResponse, viewModel.authErrorLiveData.getValue());
      // No user is published when the ID token is refused.
      assertNull(viewModel.userLiveData.getValue());
   }
}
