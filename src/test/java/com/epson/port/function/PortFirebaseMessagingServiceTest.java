/*
 * Tests PortFirebaseMessagingService by feeding it FCM intents through Robolectric. A notification
 * message becomes a posted notification with its channel, title and text. Tapping it goes through
 * LicenseActivity to the running PortActivity's home and logs the tap. Each notification keeps its
 * own tap intent. A message that names no channel uses default_notification_channel_id. A
 * new-token intent stores the token encrypted under KEY_FCM_DEVICE_TOKEN. receive finds the new
 * notification by comparing the lists from before and after.
 */
package com.epson.port.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.compat.AppCompatUtils;
import app.ui3.HomeNavItem;
import app.ui3.PrinterListRoute;

import com.epson.port.MainScreenTest;
import com.epson.port.R;
import com.epson.port.activity.LicenseActivity;
import com.epson.port.activity.PortActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class PortFirebaseMessagingServiceTest extends MainScreenTest {
   // FCM hands the message to the app's messaging service.
   private Notification receive(String title, String body, String channel) {
      // The gcm.notification extras carry the title, body and click action that FCM's service
      // reads from a notification message.
      Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body)
            .putExtra("gcm.notification.click_action", "PORT_HOME_FOREGROUND");
      // With null the channel key is left out, which exercises the default channel.
      if (channel != null) message.putExtra("gcm.notification.android_channel_id", channel);
      List<Notification> before = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
      // Each message gets its own service instance, which is created, given one start command and
      // destroyed.
      Robolectric.buildService(PortFirebaseMessagingService.class, message).create().startCommand(0, 1).destroy();
      List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
      // Exactly one notification must be added per message.
      assertEquals(before.size() + 1, posted.size());
      // Removing the earlier notifications leaves only the new one at index 0.
      posted.removeAll(before);
      return posted.get(0);
   }

   @Test
   public void aTappedNotificationOpensHome() throws Exception {
      ActivityController<PortActivity> port = home();
      click(port.get(), R.id.port_actionbar_item_printer);
      // The app moves away from home first, so returning to HomeNavItem shows that the tap took
      // effect.
      await(() -> port.get().getCurrentFragment() instanceof PrinterListRoute);

      Notification notification = receive("Printer error", "Press A is out of paper", "port_printer_error");
      assertEquals("port_printer_error Printer error Press A is out of paper", notification.getChannelId() + " "
            + notification.extras.getString(Notification.EXTRA_TITLE) + " " + notification.extras.getString(Notification.EXTRA_TEXT));

      // Sending the content intent stands for the user's tap.
      notification.contentIntent.send();
      port.pause();
      LicenseActivity license = follow(LicenseActivity.class).get();
      assertEquals("PORT_HOME_FOREGROUND", license.getIntent().getAction());
      // The tap opens LicenseActivity with the message's click action, and that activity finishes
      // at once and starts the next activity.
      assertTrue(license.isFinishing());
      port.newIntent(shadowOf(app).getNextStartedActivity()).resume();   // the running PortActivity (singleTask)
      await(() -> port.get().getCurrentFragment() instanceof HomeNavItem);
      // The tap is logged with the channel it came from.
      assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("port_tap_notification=port_printer_error")));
   }

   @Test
   public void anOlderNotificationStillOpensItsOwnMessage() {
      Notification older = receive("Done", "Order N-101 printed", null);
      receive("Printer error", "Press A is out of paper", "port_printer_error");
      // After a second message, the first notification's intent still holds its own title, so the
      // newer notification did not replace it.
      assertEquals("Done", shadowOf(older.contentIntent).getSavedIntent().getStringExtra("KEY_NOTIFICATION_PARAM_TITLE"));
   }

   @Test
   public void aMessageNamingNoChannelUsesTheDefaultOneAndANewTokenIsKept() {
      Notification notification = receive("Done", "Order N-101 printed", null);
      String fallback = app.getString(R.string.default_notification_channel_id);
      assertEquals(fallback, notification.getChannelId());
      Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
      assertEquals(fallback, tap.getStringExtra("KEY_NOTIFICATION_PARAM_CHANNEL_ID"));

      // An ACTION_NEW_TOKEN intent carrying EXTRA_TOKEN is how the service is handed a new
      // registration token.
      Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "fcm-token-2");
      Robolectric.buildService(PortFirebaseMessagingService.class, token).create().startCommand(0, 1).destroy();
      // The token is read back through the same encrypted store the app writes to.
      assertEquals("fcm-token-2", AppCompatUtils.getEncryptedString(app, "KEY_FCM_DEVICE_TOKEN"));
   }
}
