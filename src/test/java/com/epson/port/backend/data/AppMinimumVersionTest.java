/*
 * Tests BackendData.AppMinimumVersion. KEY_TARGET_AREA in port_app_configuration selects the "ww"
 * or the "cn" entry. getUpdateUriIfNeeded returns that entry's updateUri when the installed 1.0.0
 * is lower than its minVersion, and "" otherwise. isVersionLower compares dotted parts as numbers.
 */
package com.epson.port.backend.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppMinimumVersionTest {
   // The installed version is the manifest's 1.0.0.
   private static String updateUriFor(String area, String wwMin, String cnMin) {
      // commit makes the area readable before getUpdateUriIfNeeded runs.
      RuntimeEnvironment.getApplication().getSharedPreferences("port_app_configuration", Context.MODE_PRIVATE).edit()
            .putString("KEY_TARGET_AREA", area).commit();
      String json = "{\"ww\":{\"android\":{\"minVersion\":\"" + wwMin + "\",\"updateUri\":\"ww-store\"}},"
            + "\"cn\":{\"android\":{\"minVersion\":\"" + cnMin + "\",\"updateUri\":\"cn-store\"}}}";
      return new Gson().fromJson(json, BackendData.AppMinimumVersion.class).getUpdateUriIfNeeded();
   }

   @Test
   public void asksForAnUpdateOnlyWhenTheInstalledVersionIsLower() {
      // 1.0.0 is below 1.0.1, so the ww URI is returned, and the cn minimum of 9.0.0 is ignored.
      assertEquals("ww-store", updateUriFor("WORLD_WIDE", "1.0.1", "9.0.0"));
      // EAI also reads the ww entry, so an empty cn minimum has no effect.
      assertEquals("ww-store", updateUriFor("EAI", "1.1.0", ""));
      // An equal version needs no update.
      assertEquals("", updateUriFor("WORLD_WIDE", "1.0.0", "9.0.0"));
      // ZH_RCN reads the cn entry, so 1.0.0 below 2.0.0 gives cn-store and the empty ww minimum is
      // ignored.
      assertEquals("cn-store", updateUriFor("ZH_RCN", "", "2.0.0"));
      assertEquals("", updateUriFor("ZH_RCN", "9.0.0", "0.9.9"));
   }

   @Test
   public void comparesVersionsPartByPartAsNumbers() {
      // As text "1.10.0" sorts below "1.9.0", but numerically 10 is above 9, so it is not lower.
      assertFalse(BackendData.AppMinimumVersion.isVersionLower("1.10.0", "1.9.0"));
      assertTrue(BackendData.AppMinimumVersion.isVersionLower("1.9.9", "2.0.0"));
      // The first part decides when it differs: 3 is above 2, so the number of parts does not
      // matter.
      assertFalse(BackendData.AppMinimumVersion.isVersionLower("3", "2.1.0"));
   }
}
