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
      viewModel.refreshTokenLiveData.setValue("rt-seed-u1001");
      viewModel.refreshToken();
      await(() -> Boolean.TRUE.equals(viewModel.loginInProgressLiveData.getValue()) || viewModel.connectionStateLiveData.getValue() != null);

      assertNull(viewModel.connectionStateLiveData.getValue());
      assertEquals("u1001", ((BackendData.User) viewModel.userLiveData.getValue()).getId());
      assertTrue(((String) viewModel.accessTokenLiveData.getValue()).startsWith("at-"));
      assertTrue(viewModel.usersMe.getTermsOfUseCheckedFlag());
   }

   @Test
   public void aVersionFileAboveTheAppAsksForTheUpdate() throws Exception {
      synchronized (server) {
         server.data().getAsJsonObject("version").getAsJsonObject("ww").getAsJsonObject("android").addProperty("minVersion", "1.0.1");
      }
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.setValue("rt-seed-u1001");
      viewModel.refreshToken();
      await(() -> !"".equals(viewModel.messageLiveData.getValue()));
      assertEquals("https://127.0.0.1:18443/docs/update", viewModel.messageLiveData.getValue());
   }

   @Test
   public void aRefreshTokenTheServerDoesNotKnowFails() throws Exception {
      NotificationViewModel viewModel = viewModel();
      viewModel.refreshTokenLiveData.setValue("rt-unknown");
      viewModel.refreshToken();
      await(() -> viewModel.connectionStateLiveData.getValue() != null);
      assertEquals(AuthError.InvalidRefreshToken, viewModel.connectionStateLiveData.getValue());
      assertEquals(Boolean.FALSE, viewModel.loginInProgressLiveData.getValue());
   }

   @Test
   public void aServerThatDoesNotAnswerIsNoNetwork() throws Exception {
      server.stop();
      try {
         NotificationViewModel viewModel = viewModel();
         viewModel.refreshTokenLiveData.setValue("rt-seed-u1001");
         viewModel.refreshToken();
         await(() -> viewModel.connectionStateLiveData.getValue() != null);
         assertEquals(AuthError.NoNetworkConnection, viewModel.connectionStateLiveData.getValue());
      } finally {
         server = stubs.server.StandInServer.start();
      }
   }
}
