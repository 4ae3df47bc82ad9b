/*
 * Tests the five switches of NotificationSettingsActivity. start passes one boolean extra per key,
 * and each row's switch must reflect its extra. Back and the up arrow both finish the activity.
 * When the values changed, it returns RESULT_OK with all keys. When toggles cancel out, it returns
 * RESULT_CANCELED with no intent. KEYS and ITEMS are parallel: the key at index i belongs to the
 * row ITEMS[i].
 */
package com.epson.port.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import com.epson.port.PortTest;
import com.epson.port.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationSettingsActivityTest extends PortTest {
   /**
    * The order must match ITEMS, because the tests pair the two arrays by index.
    */
   private static final String[] KEYS = {"KEY_NOTIFICATION_SERVICE_CALL_ERROR", "KEY_NOTIFICATION_FATAL_ERROR", "KEY_NOTIFICATION_ERROR", "KEY_NOTIFICATION_WARNING", "KEY_NOTIFICATION_PRINT_COMPLETED"};
   private static final int[] ITEMS = {R.id.item_service_call_error, R.id.item_fatal_error, R.id.item_error, R.id.item_warning, R.id.item_print_completed};

   private NotificationSettingsActivity start() {
      Intent intent = new Intent(app, NotificationSettingsActivity.class);
      // i != 3 sets every key true except index 3, KEY_NOTIFICATION_WARNING, which starts false.
      for (int i = 0; i < KEYS.length; i++) intent.putExtra(KEYS[i], i != 3);
      return Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get();
   }

   /**
    * Every row uses the same item_state_switch id, so the search starts inside the given row.
    */
   private static View toggle(Activity activity, int item) {
      return view(activity, item).findViewById(R.id.item_state_switch);
   }

   @Test
   public void togglingAndGoingBackReturnsTheSettings() {
      NotificationSettingsActivity activity = start();
      for (int i = 0; i < ITEMS.length; i++) assertEquals(KEYS[i], i != 3, ((Checkable) toggle(activity, ITEMS[i])).isChecked());
      toggle(activity, R.id.item_warning).performClick();
      // Warning (index 3) goes from false to true and fatal error (index 1) from true to false, so
      // afterwards only index 1 is false.
      toggle(activity, R.id.item_fatal_error).performClick();
      activity.onBackPressed();
      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
      Intent result = shadowOf(activity).getResultIntent();
      // The default i == 1 is the opposite of each expected value, so a key missing from the
      // result fails instead of passing by default.
      for (int i = 0; i < KEYS.length; i++) assertEquals(KEYS[i], i != 1, result.getBooleanExtra(KEYS[i], i == 1));
   }

   @Test
   public void aChangeUndoneReturnsCanceledThroughTheUpArrow() {
      NotificationSettingsActivity activity = start();
      toggle(activity, R.id.item_error).performClick();
      // The second click restores the starting value, so there is no net change to report.
      toggle(activity, R.id.item_error).performClick();
      // The toolbar's up arrow goes back the same way.
      shadowOf(activity).clickMenuItem(android.R.id.home);
      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
      // A canceled result carries no intent.
      assertNull(shadowOf(activity).getResultIntent());
   }
}
