/*
 * Exercises the drawer menu of PortActivity on the screens that MainScreenTest sets up: logout,
 * document links that open a browser, and the license and open-source screens. The browse helper
 * collects the ACTION_VIEW intent that each item starts. It clicks the item directly while the
 * LoginFragment shows and through the opened drawer otherwise. Logout is checked on both sides:
 * the server's push entries turn inactive, and a fresh PortActivity starts at login with an empty
 * refresh token. The last test sets ServerConfig.environment itself and clears it in finally, so
 * other tests are not left on that environment.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.printer.ServerConfig;
import app.ui3.LicenseFragment;
import app.ui3.LoginFragment;

import com.epson.port.MainScreenTest;
import com.epson.port.R;
import com.epson.port.activity.InformationActivity;
import com.epson.port.activity.PortActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrawerMenuClickListenerTest extends MainScreenTest {
   // The browser address each item opens, the drawer opened first when it shows.
   private List<String> browse(PortActivity port, int... items) {
      List<String> urls = new ArrayList<>();
      for (int item : items) {
         // On the LoginFragment the same item ids are plain views in the activity, so they are
         // clicked without opening the drawer.
         if (port.getCurrentFragment() instanceof LoginFragment) view(port, item).performClick();
         else {
            openDrawer(port);
            click(port, item);
         }
         // getNextStartedActivity hands out started intents in order, so each pass reads the
         // intent that its own click produced.
         Intent browser = shadowOf(app).getNextStartedActivity();
         assertEquals(Intent.ACTION_VIEW, browser.getAction());
         urls.add(browser.getDataString());
      }
      return urls;
   }

   @Test
   public void logoutSwitchesPushOffAndTheNextStartShowsLogin() throws Exception {
      ActivityController<PortActivity> port = home();
      openDrawer(port.get());
      click(port.get(), R.id.menuitem_logout);
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(app.getString(R.string.str_logout), shadowOf(dialog).getMessage().toString());
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      await(() -> port.get().getCurrentFragment() instanceof LoginFragment);
      // PrinterError, PrintEnd and the three per-printer entries
      await(() -> {
         synchronized (server) {
            // Splitting counts occurrences: five matches give six pieces. The limit of -1 keeps
            // trailing empty pieces, so a match at the very end still counts.
            return server.data().toString().split("\"ActivateFlag\":false", -1).length == 6;
         }
      });

      // Destroying the first activity before starting another shows that the logout is kept in
      // stored state, not just in the live activity.
      port.pause().stop().destroy();
      ActivityController<PortActivity> next = startPort();
      await(() -> next.get().getCurrentFragment() instanceof LoginFragment);
      assertEquals("", next.get().getNotificationViewModel().refreshTokenLiveData.getValue());
   }

   @Test
   public void documentsOpenInTheBrowserOrInTheirScreens() throws Exception {
      PortActivity port = home().get();
      assertEquals(List.of(R.string.s_prod_url_help, R.string.s_prod_url_tos, R.string.s_prod_url_privacy, R.string.s_prod_url_disclaimer).stream().map(app::getString).toList(),
            browse(port, R.id.menuitem_operating_manual, R.id.menuitem_tos, R.id.menuitem_privacy, R.id.menuitem_disclaimer));

      openDrawer(port);
      click(port, R.id.menuitem_license);
      InformationActivity information = follow(InformationActivity.class).get();
      await(() -> information.getCurrentFragment() instanceof LicenseFragment);
      assertTrue(((TextView) view(information, R.id.information_text)).getText().toString().startsWith("LICENSE AGREEMENT"));
      // Back on the license screen finishes InformationActivity rather than going to another
      // fragment inside it.
      information.onBackPressed();
      assertTrue(information.isFinishing());

      openDrawer(port);
      click(port, R.id.menuitem_oss);
      follow(OssLicensesMenuActivity.class);
   }

   @Test
   public void otherServersOpenTheirOwnDocuments() {
      // Setting the cached environment directly skips the stored product, so the activity starts
      // on stg1 and expects the s_deve URLs.
      ServerConfig.environment = "stg1";
      try {
         PortActivity port = startPort().get();
         await(() -> port.getCurrentFragment() instanceof LoginFragment);
         assertEquals(List.of(R.string.s_deve_url_help, R.string.s_deve_url_tos, R.string.s_deve_url_privacy, R.string.s_deve_url_disclaimer).stream().map(app::getString).toList(),
               browse(port, R.id.menuitem_operating_manual, R.id.menuitem_tos, R.id.menuitem_privacy, R.id.menuitem_disclaimer));
         // Changing the stored area takes effect on the next click without restarting the
         // activity, while the environment stays stg1.
         config().edit().putString("KEY_TARGET_AREA", "ZH_RCN").commit();
         assertEquals(List.of(app.getString(R.string.s_china_url_help)), browse(port, R.id.menuitem_operating_manual));
      } finally {
         ServerConfig.environment = "";
      }
   }
}
