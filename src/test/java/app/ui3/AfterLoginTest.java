/*
 * Follows a user from login through the agreement screens to the home tab, against the server data
 * that PortTest exposes. logIn starts the flow. Making u2002 the login user brings up the terms
 * agreement, while the default user goes straight to the analytics agreement. The loggedIn helper
 * accepts analytics and waits for HomeNavItem, which is where the push-registration and WebView
 * tests begin. Results are checked on both ends: fragments and views in the activity, and the user
 * record, stored preferences or last login request on the server.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.drawerlayout.widget.DrawerLayout;

import app.compat.AppCompatUtils;

import com.epson.port.PortTest;
import com.epson.port.R;
import com.epson.port.activity.InformationActivity;
import com.epson.port.activity.PortActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AfterLoginTest extends PortTest {
   /**
    * A linear search over the users array; an unknown uid fails the test with an AssertionError
    * naming it instead of returning null.
    */
   private JsonObject user(String uid) {
      for (var user : server.data().getAsJsonArray("users")) {
         if (user.getAsJsonObject().get("uid").getAsString().equals(uid)) {
            return user.getAsJsonObject();
         }
      }
      throw new AssertionError(uid);
   }

   private PortActivity loggedIn() throws Exception {
      PortActivity port = logIn().get();
      await(() -> port.getCurrentFragment() instanceof AnalyticsAgreementFragment);
      click(port, R.id.port_analytics_cooperate_button);
      await(() -> port.getCurrentFragment() instanceof HomeNavItem);
      return port;
   }

   @Test
   public void theAgreementIsAskedUntilItIsAccepted() throws Exception {
      synchronized (server) {
         // loginUid selects the user record the server logs in as; with u2002 the
         // PortAgreementFragment is shown.
         server.data().addProperty("loginUid", "u2002");
      }
      PortActivity port = logIn().get();
      await(() -> port.getCurrentFragment() instanceof PortAgreementFragment);
      int[] boxes = {R.id.port_terms_of_service_checkbox, R.id.port_privacy_statement_checkbox, R.id.port_disclaimer_checkbox};
      // The button is checked before each box is ticked, so it must stay disabled until all three
      // boxes are checked, not just one or two.
      for (int box : boxes) {
         assertFalse(view(port, R.id.port_confirm_next_button).isEnabled());
         ((CheckBox) view(port, box)).setChecked(true);
      }
      assertTrue(view(port, R.id.port_confirm_next_button).isEnabled());
      click(port, R.id.port_confirm_next_button);
      await(() -> port.getCurrentFragment() instanceof AnalyticsAgreementFragment);
      // This waits until the server has stored the disclaimer flag, then reads the other two flags
      // from the same record.
      await(() -> user("u2002").getAsJsonObject("me").get("DisclaimerCheckedFlag").getAsBoolean());
      JsonObject me = user("u2002").getAsJsonObject("me");
      assertTrue(me.get("TermsOfUseCheckedFlag").getAsBoolean() && me.get("PrivacyStatementCheckedFlag").getAsBoolean());
   }

   @Test
   public void theAnalyticsChoiceIsStoredAndShownInTheSettings() throws Exception {
      PortActivity port = logIn().get();
      await(() -> port.getCurrentFragment() instanceof AnalyticsAgreementFragment);
      click(port, R.id.port_analytics_not_cooperate_button);
      await(() -> port.getCurrentFragment() instanceof HomeNavItem);
      // The default of true makes the check fail if the key was never written, not only if it was
      // written as true.
      assertFalse(config().getBoolean("KEY_PORT_ANALYTICS_STATE", true));
      // Likewise, -1 as the default fails the check when no version was stored.
      assertEquals(app.getResources().getInteger(R.integer.doc_ver_analytics), config().getInt("KEY_PORT_ANALYTICS_VERSION", -1));

      // The menu item only becomes clickable after login finishes, so waiting for it avoids
      // clicking a disabled item.
      await(() -> view(port, R.id.menuitem_analytics).isClickable());
      view(port, R.id.menuitem_analytics).performClick();
      InformationActivity information = follow(InformationActivity.class).get();
      await(() -> information.getCurrentFragment() instanceof AnalyticsSettingsFragment);
      assertFalse(((android.widget.Checkable) view(information, R.id.port_analytics_agreement_switch)).isChecked());
   }

   @Test
   public void pushRegistrationEnablesTheNotificationSettings() throws Exception {
      PortActivity port = loggedIn();
      // loadingLive turning true marks the end of push registration, after which the endpoint and
      // token are stored.
      await(() -> Boolean.TRUE.equals(port.loadingLive.getValue()));
      assertEquals("arn:test:sns:endpoint/device-1", AppCompatUtils.getEncryptedString(port, "KEY_SNS_ENDPOINT"));
      // The first login sends the new device token and keeps it.
      String token = AppCompatUtils.getEncryptedString(port, "KEY_FCM_DEVICE_TOKEN");
      assertFalse(token.isEmpty());
      // The token kept on the device must equal the DeviceToken in the last login request that the
      // server recorded.
      assertEquals(token, server.data().getAsJsonObject("lastLoginRequest").get("DeviceToken").getAsString());
      assertTrue(view(port, R.id.menuitem_notification_settings).isClickable());
   }

   @Test
   public void theTabsLoadTheirPagesWithTheToken() throws Exception {
      PortActivity port = loggedIn();
      String token = (String) port.getNotificationViewModel().accessTokenLiveData.getValue();
      await(() -> shadowOf((WebView) view(port, R.id.port_webView)).getLastLoadedUrl() != null);
      // The home tab's URL carries the current access token in its fragment, followed by a user
      // parameter.
      assertTrue(shadowOf((WebView) view(port, R.id.port_webView)).getLastLoadedUrl().startsWith("https://127.0.0.1:18443/home#token=" + token + "&user="));

      click(port, R.id.port_actionbar_item_printer);
      await(() -> port.getCurrentFragment() instanceof PrinterListRoute);
      await(() -> shadowOf((WebView) view(port, R.id.port_webView)).getLastLoadedUrl() != null);
      assertTrue(shadowOf((WebView) view(port, R.id.port_webView)).getLastLoadedUrl().startsWith("https://127.0.0.1:18443/printer/list#token="));

      // The toolbar's navigation button opens the drawer.
      DrawerLayout drawer = (DrawerLayout) port.getActivityPortBinding().drawer;
      android.view.ViewGroup toolbar = view(port, R.id.toolbar);
      // The navigation button is found by its type among the toolbar's children, so the loop
      // clicks every ImageButton child.
      for (int i = 0; i < toolbar.getChildCount(); i++) {
         if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
            toolbar.getChildAt(i).performClick();
         }
      }
      await(() -> DrawerLayout.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START)));
   }
}
