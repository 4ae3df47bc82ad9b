/*
 * Tests the notification settings screen opened from the drawer. It has five category switches
 * that map onto the PrinterError and PrintEnd entries in the server's login data, and a
 * per-printer list that creates or updates one push entry per printer for this device's endpoint.
 * Each test logs in and waits for push registration. It then compares the switches shown with the
 * server JSON, read through the entry, block, setting and entries helpers. A failed request is
 * caused by changing an entry's MobilePushNotificationId so the server no longer matches it; the
 * tests then expect the request_failed dialog and the switches put back.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.epson.port.PortTest;
import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 11 and 12: the notification settings opened from the drawer after the push registration. */
public class NotificationSettingsTest extends PortTest {
   /**
    * The order of the five category rows; switches reports their states in this order, for example
    * "on on on off on".
    */
   private static final int[] CATEGORIES = {R.id.item_service_call_error, R.id.item_fatal_error, R.id.item_error, R.id.item_warning, R.id.item_print_completed};

   /**
    * Kept as a field so the permission test can drive the activity's lifecycle after opening the
    * screen.
    */
   private ActivityController<PortActivity> port;

   private PortActivity openSettings() throws Exception {
      // Granting the permission first keeps the permission dialog from appearing;
      // openFromTheDrawer alone lets it show.
      shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
      return openFromTheDrawer();
   }

   // Logs in, lets the push registration (POST /login) enable the menu, opens the drawer with the
   // toolbar's navigation button and picks the notification settings.
   private PortActivity openFromTheDrawer() throws Exception {
      port = logIn();
      PortActivity activity = port.get();
      click(activity, R.id.port_analytics_cooperate_button);
      // loadingLive turning true marks the end of push registration, which is what makes the
      // notification settings menu item usable.
      await(() -> Boolean.TRUE.equals(activity.loadingLive.getValue()));
      ViewGroup toolbar = view(activity, R.id.toolbar);
      for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
      click(activity, R.id.menuitem_notification_settings);
      // item_print_list only exists while the settings screen is shown, so its presence means the
      // screen has opened.
      await(() -> view(activity, R.id.item_print_list) != null);
      return activity;
   }

   private static View categorySwitch(PortActivity activity, int item) {
      // Every category row holds its switch under the same id, so the search starts from the row
      // view.
      return view(activity, item).findViewById(R.id.item_state_switch);
   }

   private static String switches(PortActivity activity) {
      StringBuilder out = new StringBuilder();
      for (int item : CATEGORIES) out.append(((Checkable) categorySwitch(activity, item)).isChecked() ? "on " : "off ");
      // trim drops the space left after the last state.
      return out.toString().trim();
   }

   // The PrinterError or PrintEnd entry on the server.
   private JsonObject entry(String name) {
      return server.data().getAsJsonObject("login").getAsJsonObject("MobilePushNotifications").getAsJsonObject(name);
   }

   private JsonObject block(String name) {
      return entry(name).getAsJsonObject("MobilePushNotificationInfo");
   }

   private static String setting(JsonObject info, String name) {
      return info.getAsJsonObject(name).get("Default").getAsString();
   }

   private static boolean failureShown() {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // Only a dialog that is still showing and carries the request_failed text counts, so a
      // dismissed earlier dialog or a different message does not.
      return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage().toString().equals(dialog.getContext().getString(R.string.request_failed));
   }

   @Test
   public void categorySwitchesLandOnTheServer() throws Exception {
      PortActivity activity = openSettings();
      assertEquals("on on on off on", switches(activity));
      // Canceled is always sent off: set on here, its change shows that the PrintEnd PUT landed.
      block("PrintEnd").getAsJsonObject("Canceled").addProperty("Default", "on");
      categorySwitch(activity, R.id.item_warning).performClick();
      // Both conditions must hold: one click on Warning sends PrinterError with Warning on and
      // also rewrites PrintEnd.
      await(() -> setting(block("PrinterError"), "Warning").equals("on") && setting(block("PrintEnd"), "Canceled").equals("off"));
      categorySwitch(activity, R.id.item_print_completed).performClick();
      await(() -> setting(block("PrintEnd"), "Completed").equals("off"));
      assertEquals("off", setting(block("PrintEnd"), "Aborted"));
      assertEquals("on on on on off", switches(activity));
      assertFalse(failureShown());
   }

   @Test
   public void aFailedPutPutsTheSwitchBack() throws Exception {
      PortActivity activity = openSettings();
      // The PrinterError PUT fails: nothing changes on the server.
      entry("PrinterError").addProperty("MobilePushNotificationId", "gone");
      // ServiceCallError starts on, so a PUT that went through would turn it off.
      categorySwitch(activity, R.id.item_service_call_error).performClick();
      await(NotificationSettingsTest::failureShown);
      assertEquals("on on on off on", switches(activity));
      assertEquals("on", setting(block("PrinterError"), "ServiceCallError"));
      // Dismissing this dialog keeps failureShown from matching it while the second failure is
      // awaited.
      ShadowAlertDialog.getLatestAlertDialog().dismiss();
      // The PrintEnd PUT fails after the PrinterError PUT went through: the switch goes back too.
      entry("PrinterError").addProperty("MobilePushNotificationId", "pe-1");
      entry("PrintEnd").addProperty("MobilePushNotificationId", "gone");
      categorySwitch(activity, R.id.item_print_completed).performClick();
      await(NotificationSettingsTest::failureShown);
      assertEquals("on on on off on", switches(activity));
      assertEquals("on", setting(block("PrintEnd"), "Completed"));
   }

   @Test
   public void withoutThePermissionADialogOffersTheSystemSettingsOrGoesBack() throws Exception {
      PortActivity activity = openFromTheDrawer();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(activity.getString(R.string.need_notification_permissions), shadowOf(dialog).getMessage().toString());
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Idling the main looper runs the click's pending work, so the started intent is recorded
      // before it is read.
      shadowOf(Looper.getMainLooper()).idle();
      Intent settings;
      // Other activities may have been started earlier in the test, so the loop discards intents
      // until it reaches the app notification settings one.
      while (!"android.settings.APP_NOTIFICATION_SETTINGS".equals((settings = shadowOf(app).getNextStartedActivity()).getAction())) { }
      assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
      // Each return to the screen asks again; closing goes back to the tab.
      port.pause().stop().restart().start().resume();
      shadowOf(Looper.getMainLooper()).idle();
      assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The negative button closes the settings screen, so item_print_list is gone from the
      // activity.
      assertNull(view(activity, R.id.item_print_list));
   }

   // ---- job 12: per printer ----

   private PortActivity openPerPrinter() throws Exception {
      PortActivity activity = openSettings();
      click(activity, R.id.item_print_list);
      await(() -> view(activity, R.id.notification_printer_list) != null);
      return activity;
   }

   private static ViewGroup rows(PortActivity activity) {
      // The rows are children of the list's first child, not of the list itself.
      return (ViewGroup) ((ViewGroup) view(activity, R.id.notification_printer_list)).getChildAt(0);
   }

   private static String listed(PortActivity activity) {
      StringBuilder out = new StringBuilder();
      for (int i = 0; i < rows(activity).getChildCount(); i++) {
         View row = rows(activity).getChildAt(i);
         out.append(((TextView) row.findViewById(R.id.item_title)).getText()).append(((Checkable) row.findViewById(R.id.item_state_switch)).isChecked() ? "=on " : "=off ");
      }
      return out.toString().trim();
   }

   private static void pickGroup(PortActivity activity, int index) {
      click(activity, R.id.printer_group_name);
      // The dialog's items start with "All" at index 0, followed by the group names.
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
   }

   // The per-printer entries of this device (its SNS endpoint) on the server, serial=on|off.
   private String entries() {
      StringBuilder out = new StringBuilder();
      server.data().getAsJsonArray("pushNotifications").forEach(e -> {
         JsonObject entry = e.getAsJsonObject();
         // Only entries whose SnsEndpoint ends with device-1 belong to this device, matching the
         // endpoint stored at registration; entries of other devices are left out.
         if (entry.get("SnsEndpoint").getAsString().endsWith("device-1")) {
            out.append(entry.get("SerialNumber").getAsString()).append('=').append(setting(entry.getAsJsonObject("MobilePushNotificationInfo"), "All")).append(' ');
         }
      });
      return out.toString().trim();
   }

   private static void awaitIdle(PortActivity activity) {
      // Waiting for the progress view to hide and all_on to be enabled again means every request
      // from the last action has finished.
      await(() -> view(activity, R.id.progress).getVisibility() != View.VISIBLE && view(activity, R.id.notification_all_on).isEnabled());
   }

   @Test
   public void perPrinterListsTheGroupAndSendsEachToggle() throws Exception {
      // The image is put in the cache's printers folder under the model name, before the list
      // opens, so the row can find it.
      File images = new File(app.getCacheDir(), "printers");
      images.mkdirs();
      try (FileOutputStream out = new FileOutputStream(new File(images, "AB-1200.png"))) {
         // A 4 by 4 bitmap makes a width of 4 on the row's drawable identify this file.
         Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      PortActivity activity = openPerPrinter();
      // The agent (type 14) is left out, a printer without NickName shows its serial, and a printer
      // without an entry of this device starts on.
      assertEquals("Press A=on Press D=on X1CD000002=off", listed(activity));
      // The row of an AB-1200 shows the cached image.
      assertEquals(4, ((BitmapDrawable) ((ImageView) rows(activity).getChildAt(1).findViewById(R.id.item_icon)).getDrawable()).getBitmap().getWidth());
      click(activity, R.id.printer_group_name);
      assertEquals("[All, Floor 1, Floor 2]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
      // Index 2 is "Floor 2" in the items shown above.
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
      assertEquals("[Floor 2]", ((TextView) view(activity, R.id.printer_group_name)).getText().toString());
      assertEquals("Press D=on", listed(activity));
      // No entry yet: a POST makes one.
      rows(activity).getChildAt(0).findViewById(R.id.item_state_switch).performClick();
      awaitIdle(activity);
      // The toggled printer had no entry, so a POST created one that is on; the other two entries
      // were already there and stay off.
      assertEquals("X1AB000001=on X1CD000002=off X1AB000004=off", entries());
      // Switching back to "All" puts the same printer at row 0, now with an existing entry.
      pickGroup(activity, 0);
      // An existing entry: a PUT changes it.
      rows(activity).getChildAt(0).findViewById(R.id.item_state_switch).performClick();
      awaitIdle(activity);
      assertEquals("X1AB000001=off X1CD000002=off X1AB000004=off", entries());
      assertEquals("Press A=off Press D=off X1CD000002=off", listed(activity));
      // Back leads to the categories, then to the tab.
      activity.onBackPressed();
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(view(activity, R.id.notification_printer_list));
      assertTrue(view(activity, R.id.item_print_list).isShown());
      activity.onBackPressed();
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(view(activity, R.id.item_print_list));
   }

   @Test
   public void allOffAllOnAndAFailureRevertingTheToggles() throws Exception {
      PortActivity activity = openPerPrinter();
      // all_off sends a request for every printer, so it ends with every row and every server
      // entry off, and the button stays selected.
      click(activity, R.id.notification_all_off);
      awaitIdle(activity);
      assertEquals("Press A=off Press D=off X1CD000002=off", listed(activity));
      assertEquals("X1AB000001=off X1CD000002=off X1AB000004=off", entries());
      assertTrue(view(activity, R.id.notification_all_off).isSelected());
      assertFalse(failureShown());
      // The server no longer knows pn-2: turning all on stops at its PUT and turns the rest back.
      server.data().getAsJsonArray("pushNotifications").get(1).getAsJsonObject().addProperty("MobilePushNotificationId", "gone");
      click(activity, R.id.notification_all_on);
      awaitIdle(activity);
      assertTrue(failureShown());
      // The rows are not all on after the failure, showing that the toggles made before the failed
      // PUT were turned back.
      assertEquals("Press A=on Press D=on X1CD000002=off", listed(activity));
   }
}
