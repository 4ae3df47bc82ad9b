package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.widget.w3_2;

import com.epson.port.backend.data.BackendData;
import com.google.android.gms.internal.measurement.k3_2;

import config.EventBuilder;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.epson.port.PortTest;

public class NotificationViewModelTest extends PortTest {
   // Built the way PortActivity.initViewModel builds it, from the stored area and environment.
   private static NotificationViewModel viewModel() {
      Context context = RuntimeEnvironment.getApplication();
      w3_2 egid = new w3_2(ServerConfig.getEgidClientId(), ServerConfig.getEgidClientPrivate(), ServerConfig.getEgidLoginHost(), ServerConfig.getEgidApiHost(), ServerConfig.getEgidRedirectUrl(), ServerConfig.getEgidScope(), ServerConfig.getEgidIdTokenIss());
      EventBuilder portal = new EventBuilder(ServerConfig.getPortBackendUrl(), ServerConfig.getPortBackendMobileUrl(), ServerConfig.getSmartDeviceGeoUrl());
      return new NotificationViewModel(context, egid, portal, new k3_2(ServerConfig.getSmartDeviceBackendUrl(), ServerConfig.getSmartDeviceS3Url()));
   }

   @Test
   public void aStoredRefreshTokenLogsTheUserIn() throws Exception {
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.j("rt-seed-u1001");
      viewModel.refreshToken();
      await(() -> Boolean.TRUE.equals(viewModel.loggedInLiveData.d()) || viewModel.authErrorLiveData.d() != null);

      assertNull(viewModel.authErrorLiveData.d());
      assertEquals("u1001", ((BackendData.User) viewModel.userLiveData.d()).getId());
      assertTrue(((String) viewModel.accessTokenLiveData.d()).startsWith("at-"));
      assertTrue(viewModel.usersMe.getTermsOfUseCheckedFlag());
   }

   @Test
   public void aVersionFileAboveTheAppAsksForTheUpdate() throws Exception {
      synchronized (server) {
         server.data().getAsJsonObject("version").getAsJsonObject("ww").getAsJsonObject("android").addProperty("minVersion", "1.0.1");
      }
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.j("rt-seed-u1001");
      viewModel.refreshToken();
      await(() -> !"".equals(viewModel.updateUriLiveData.d()));
      assertEquals("https://127.0.0.1:18443/docs/update", viewModel.updateUriLiveData.d());
   }

   @Test
   public void aRefreshTokenTheServerDoesNotKnowFails() throws Exception {
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.j("rt-unknown");
      viewModel.refreshToken();
      await(() -> viewModel.authErrorLiveData.d() != null);
      assertEquals(AuthError.InvalidRefreshToken, viewModel.authErrorLiveData.d());
      assertEquals(Boolean.FALSE, viewModel.loggedInLiveData.d());
   }

   @Test
   public void aServerThatDoesNotAnswerIsNoNetwork() throws Exception {
      server.stop();
      try {
         NotificationViewModel viewModel = viewModel();
         viewModel.refreshTokenLiveData.j("rt-seed-u1001");
         viewModel.refreshToken();
         await(() -> viewModel.authErrorLiveData.d() != null);
         assertEquals(AuthError.NoNetworkConnection, viewModel.authErrorLiveData.d());
      } finally {
         server = stubs.server.StandInServer.start();
      }
   }
}
