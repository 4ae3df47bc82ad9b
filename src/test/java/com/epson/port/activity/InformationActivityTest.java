/*
 * Tests InformationActivity's menu: its rows and their titles, navigation to the license and
 * privacy screens and back again, an intent without a type opening the menu, and the user-survey
 * switch. menu() builds the activity without extras and waits for the menu fragment. survey()
 * reads the answer the activity stores in the shared preferences, so the tests can check what each
 * path through the survey screen records.
 */
package com.epson.port.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui3.InformationMenuFragment;
import app.ui3.LicenseFragment;
import app.ui3.PrivacyFragment;
import app.ui3.UserSurveyFragment;

import com.epson.port.PortTest;
import com.epson.port.R;

import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InformationActivityTest extends PortTest {
   private InformationActivity menu() {
      InformationActivity information = Robolectric.buildActivity(InformationActivity.class).setup().get();
      await(() -> information.getCurrentFragment() instanceof InformationMenuFragment);
      return information;
   }

   private static CompoundButton surveySwitch(InformationActivity information) {
      // Finds the switch inside the survey row, since each row carries its own switch.
      return view(information, R.id.item_usersurvey).findViewById(R.id.item_state_switch);
   }

   private static String text(InformationActivity information) {
      return ((TextView) view(information, R.id.information_text)).getText().toString();
   }

   private int survey() {
      // -1 means nothing was stored; 0 is stored on decline, and the current doc_ver_usersurvey on
      // agree.
      return config().getInt("KEY_SURVEY_VERSION", -1);
   }

   @Test
   public void theMenuOpensLicenceAndPrivacyAndBackReturnsToIt() {
      InformationActivity information = menu();
      // Compares the titles in row order, so both a wrong title and a wrong order fail.
      assertEquals(Stream.of(R.string.title_license, R.string.title_privacy, R.string.title_oss, R.string.title_usersurvey, R.string.title_appvern).map(app::getString).toList(),
            Stream.of(R.id.item_license, R.id.item_privacy, R.id.item_oss, R.id.item_usersurvey, R.id.item_appver)
                  .map(row -> ((TextView) view(information, row).findViewById(R.id.item_title)).getText().toString()).toList());
      assertTrue(surveySwitch(information).isShown());
      // The license row has a switch view, but it is not shown.
      assertFalse(view(information, R.id.item_license).findViewById(R.id.item_state_switch).isShown());

      click(information, R.id.item_license);
      await(() -> information.getCurrentFragment() instanceof LicenseFragment);
      // Only the opening heading is checked, not the full text.
      assertTrue(text(information).startsWith("LICENSE AGREEMENT"));
      information.onBackPressed();
      await(() -> information.getCurrentFragment() instanceof InformationMenuFragment);

      click(information, R.id.item_privacy);
      await(() -> information.getCurrentFragment() instanceof PrivacyFragment);
      assertTrue(text(information).startsWith("PRIVACY STATEMENT"));
      information.onBackPressed();
      await(() -> information.getCurrentFragment() instanceof InformationMenuFragment);
      // Back from a sub-screen returns to the menu instead of closing the activity.
      assertFalse(information.isFinishing());
   }

   @Test
   public void extrasWithoutATypeOpenTheMenu() {
      // An extra is present but no type extra, so the menu opens.
      Intent intent = new Intent(app, InformationActivity.class).putExtra("KEY_ACTION_BAR_BACK_BUTTON", true);
      InformationActivity information = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
      await(() -> information.getCurrentFragment() instanceof InformationMenuFragment);
   }

   @Test
   public void theSurveySwitchStoresTheAnswer() {
      InformationActivity information = menu();
      assertFalse(surveySwitch(information).isChecked());
      // Tapping the unchecked switch opens the survey screen rather than toggling the switch
      // directly.
      surveySwitch(information).performClick();
      await(() -> information.getCurrentFragment() instanceof UserSurveyFragment);
      // The privacy link leads off the survey screen, and back returns to the survey rather than
      // to the menu.
      click(information, R.id.privacyStatementViewGroup);
      await(() -> information.getCurrentFragment() instanceof PrivacyFragment);
      information.onBackPressed();
      await(() -> information.getCurrentFragment() instanceof UserSurveyFragment);
      click(information, R.id.disagreeButton);
      await(() -> information.getCurrentFragment() instanceof InformationMenuFragment);
      // Declining stores 0 and leaves the switch off.
      assertEquals(0, survey());
      assertFalse(surveySwitch(information).isChecked());

      surveySwitch(information).performClick();
      await(() -> information.getCurrentFragment() instanceof UserSurveyFragment);
      click(information, R.id.agreeButton);
      await(() -> information.getCurrentFragment() instanceof InformationMenuFragment);
      // Agreeing stores the current survey document version.
      assertEquals(app.getResources().getInteger(R.integer.doc_ver_usersurvey), survey());
      assertTrue(surveySwitch(information).isChecked());
      // Turning the switch off from the menu stores 0 at once, without passing through the survey
      // screen.
      surveySwitch(information).performClick();
      assertEquals(0, survey());
   }
}
