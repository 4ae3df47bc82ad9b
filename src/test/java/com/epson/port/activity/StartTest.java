/*
 * Tests the first start of the app. The welcome screen leads to LicenseActivity's agreement
 * fragment. Agreeing stores agreement version 1 and the resource EULA version, finishes, and opens
 * PortActivity at the login screen. Disagreeing stores 0, explains why in a dialog, and closes
 * after OK. A start through startPort reaches login directly.
 */
package com.epson.port.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.ui3.LicenseAgreementFragment;
import app.ui3.LoginFragment;

import com.epson.port.PortTest;
import com.epson.port.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends PortTest {
   @Test
   public void agreeingToTheEulaLeadsToTheLoginScreen() {
      Robolectric.buildActivity(WellcomeScreenActivity.class).setup();
      // follow can only build the activity once the welcome screen has started one, so the test
      // waits for that.
      await(() -> shadowOf(app).peekNextStartedActivity() != null);
      LicenseActivity license = follow(LicenseActivity.class).get();
      await(() -> license.getCurrentFragment() instanceof LicenseAgreementFragment);

      click(license, R.id.agreeButton);
      assertEquals(1, config().getInt("KEY_LICENSE_AGREEMNT_VERSION", -1));
      // The stored EULA version must equal the one in resources, so a raised doc_ver_eula is the
      // value that gets recorded.
      assertEquals(app.getResources().getInteger(R.integer.doc_ver_eula), config().getInt("KEY_EULA_VERSION", -1));
      assertTrue(license.isFinishing());
      PortActivity port = follow(PortActivity.class).get();
      await(() -> port.getCurrentFragment() instanceof LoginFragment);
      assertTrue(view(port, R.id.login_button).isShown());
   }

   @Test
   public void disagreeingSaysWhyAndCloses() {
      LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
      click(license, R.id.disagreeButton);
      // 0 rather than the -1 default shows that the refusal is written, not merely left unset.
      assertEquals(0, config().getInt("KEY_LICENSE_AGREEMNT_VERSION", -1));
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(app.getString(R.string.disagree_license_button_message), shadowOf(dialog).getMessage().toString());
      // Only the dialog's OK closes the license screen, so the finish is awaited after the click.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      await(license::isFinishing);
   }

   @Test
   public void anAcceptedEulaIsNotAskedAgain() {
      ActivityController<PortActivity> port = startPort();
      await(() -> port.get().getCurrentFragment() instanceof LoginFragment);
   }
}
