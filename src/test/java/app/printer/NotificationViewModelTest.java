/*
 * Drives NotificationViewModel's token refresh against the server that PortTest provides, then
 * checks the LiveData fields the refresh fills in. Each test builds a fresh view model from the
 * ServerConfig getters, seeds refreshTokenLiveData and calls refreshToken. It then polls with
 * await until a login flag, an error or an update URI appears, because the result arrives
 * asynchronously. Two tests change the server first: one edits its version data under the server's
 * lock, the other stops it and starts a new one in finally so later tests still have a server.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.widget.SettingOrBinding;

import com.epson.port.backend.data.BackendData;
import com.google.android.gms.internal.measurement.PairHolder;

import config.PortalSetting;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.epson.port.PortTest;

public class NotificationViewModelTest extends PortTest {
   // Built the way PortActivity.initViewModel builds it, from the stored area and environment.
   private static NotificationViewModel viewModel() {
      Context context = RuntimeEnvironment.getApplication();
      SettingOrBinding egid = new SettingOrBinding(ServerConfig.getEgidClientId(), ServerConfig.getEgidClientPrivate(), ServerConfig.getEgidLoginHost(), ServerConfig.getEgidApiHost(), ServerConfig.getEgidRedirectUrl(), ServerConfig.getEgidScope(), ServerConfig.getEgidIdTokenIss());
      PortalSetting portal = new PortalSetting(ServerConfig.getPortBackendUrl(), ServerConfig.getPortBackendMobileUrl(), ServerConfig.getSmartDeviceGeoUrl());
      // Every argument comes from a ServerConfig getter, so the view model talks to whichever area
      // and environment the stored configuration selects.
      return new NotificationViewModel(context, egid, portal, new PairHolder(ServerConfig.getSmartDeviceBackendUrl(), ServerConfig.getSmartDeviceS3Url()));
   }

   @Test
   public void aStoredRefreshTokenLogsTheUserIn() throws Exception {
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.setValue("rt-seed-u1001");
      viewModel.refreshToken();
      // Waiting for either outcome means a failed refresh ends the wait at once instead of running
      // until await gives up; the assertions below then tell the two outcomes apart.
      await(() -> Boolean.TRUE.equals(viewModel.loggedInLiveData.getValue()) || viewModel.authErrorLiveData.getValue() != null);

      assertNull(viewModel.authErrorLiveData.getValue());
      assertEquals("u1001", ((BackendData.User) viewModel.userLiveData.getValue()).getId());
      assertTrue(((String) viewModel.accessTokenLiveData.getValue()).startsWith("at-"));
      assertTrue(viewModel.usersMe.getTermsOfUseCheckedFlag());
   }

   @Test
   public void aVersionFileAboveTheAppAsksForTheUpdate() throws Exception {
      // The edit is made while holding the server's lock, the same lock the other tests take
      // around server.data(), so it does not interleave with another thread's access to the JSON.
      synchronized (server) {
         server.data().getAsJsonObject("version").getAsJsonObject("ww").getAsJsonObject("android").addProperty("minVersion", "1.0.1");
      }
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.setValue("rt-seed-u1001");
      viewModel.refreshToken();
      // The await treats an empty string as not set yet, so any other value means the version
      // check has finished.
      await(() -> !"".equals(viewModel.updateUriLiveData.getValue()));
      assertEquals("https://127.0.0.1:18443/docs/update", viewModel.updateUriLiveData.getValue());
   }

   @Test
   public void aRefreshTokenTheServerDoesNotKnowFails() throws Exception {
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.setValue("rt-unknown");
      viewModel.refreshToken();
      await(() -> viewModel.authErrorLiveData.getValue() != null);
      assertEquals(AuthError.InvalidRefreshToken, viewModel.authErrorLiveData.getValue());
      assertEquals(Boolean.FALSE, viewModel.loggedInLiveData.getValue());
   }

   @Test
   public void aServerThatDoesNotAnswerIsNoNetwork() throws Exception {
      // With the server stopped the connection itself fails, and the view model reports this as
      // NoNetworkConnection rather than as a bad token.
      server.stop();
      try {
         NotificationViewModel viewModel = viewModel();
         viewModel.refreshTokenLiveData.setValue("rt-seed-u1001");
         viewModel.refreshToken();
         await(() -> viewModel.authErrorLiveData.getValue() != null);
         assertEquals(AuthError.NoNetworkConnection, viewModel.authErrorLiveData.getValue());
      } finally {
         // Assigning a newly started server in finally gives the tests after this one a running
         // server even when an assertion above fails.
         server = stubs.server.StandInServer.start();
      }
   }
}
