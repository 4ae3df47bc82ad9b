/*
 * Base class for tests that run the app under Robolectric against a local HTTP server shared by
 * all tests of a class and reset before each test. Interaction goes through await, which
 * alternates real sleeps, so worker threads can reach the server, with main-looper idles, so their
 * posted results run. startPort accepts the EULA and follows LicenseActivity's hand-over to
 * PortActivity. logIn adds the login button, a redirect-free HTTP fetch of the login URL, and the
 * returned redirect delivered back as a new intent.
 */
package com.epson.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.epson.port.activity.LicenseActivity;
import app.printer.ServerConfig;

import com.epson.port.activity.PortActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

/**
 * Runs the app as Android starts it, against the stand-in server, and does the browser's part of
 * the login.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortTest {
   protected static StandInServer server;
   protected final Application app = RuntimeEnvironment.getApplication();

   @BeforeClass
   public static void startServer() {
      server = StandInServer.start();
   }

   @AfterClass
   public static void stopServer() {
      server.stop();
   }

   // Each test is a new start: fresh server data, and the environment read again.
   @Before
   public void freshStart() {
      server.reset();
      ServerConfig.environment = "";
   }

   protected SharedPreferences config() {
      // Mode 0 is MODE_PRIVATE.
      return app.getSharedPreferences("port_app_configuration", 0);
   }

   protected void acceptEula() {
      // Stores the current EULA version from resources so the license screen treats it as accepted
      // and hands over.
      config().edit().putInt("KEY_LICENSE_AGREEMNT_VERSION", 1).putInt("KEY_EULA_VERSION", app.getResources().getInteger(R.integer.doc_ver_eula)).commit();
   }

   // Runs the main looper while the worker threads talk to the server, until done holds.
   protected static void await(BooleanSupplier done) {
      // Wall-clock deadline of 20 s; idle() only runs main-looper work that is already due and
      // never moves the clock forward.
      long end = System.currentTimeMillis() + 20000;
      while (!done.getAsBoolean()) {
         assertTrue("timed out", System.currentTimeMillis() < end);
         try {
            // The sleep gives worker threads real time to reach the server before the looper runs
            // their results.
            Thread.sleep(20);
         } catch (InterruptedException e) {
            throw new AssertionError(e);
         }
         shadowOf(Looper.getMainLooper()).idle();
      }
   }

   // The activity the app started last, built as Android builds it.
   protected <T extends Activity> ActivityController<T> follow(Class<T> expected) {
      Intent intent = shadowOf(app).getNextStartedActivity();
      // Compares class names, so starting the wrong activity fails here instead of later.
      assertEquals(expected.getName(), intent.getComponent().getClassName());
      // setup() takes the activity through create, start, resume and becoming visible.
      return Robolectric.buildActivity(expected, intent).setup();
   }

   protected static <T extends View> T view(Activity activity, int id) {
      return activity.getWindow().getDecorView().findViewById(id);
   }

   protected static void click(Activity activity, int id) {
      // Waits for the view to exist and be shown before clicking, then idles so the click's posted
      // effects have run when it returns.
      await(() -> view(activity, id) != null && view(activity, id).isShown());
      view(activity, id).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   // Starts the app past the accepted EULA: LicenseActivity hands over to PortActivity.
   protected ActivityController<PortActivity> startPort() {
      acceptEula();
      // LicenseActivity is built only so it starts PortActivity; follow takes the intent it
      // started.
      Robolectric.buildActivity(LicenseActivity.class).setup();
      return follow(PortActivity.class);
   }

   // The browser opens the login page and follows it to the app's redirect, which it hands back.
   protected Uri browserLogin(ActivityController<PortActivity> port) throws Exception {
      // A one-element array lets the lambda store the intent it found.
      Intent[] browser = new Intent[1];
      await(() -> (browser[0] = shadowOf(app).getNextStartedActivity()) != null);
      assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
      HttpURLConnection http = (HttpURLConnection) new URL(browser[0].getDataString()).openConnection();
      // Redirects are not followed, so the 302 and its Location, the app's redirect URI, can be
      // read.
      http.setInstanceFollowRedirects(false);
      assertEquals(302, http.getResponseCode());
      Uri redirect = Uri.parse(http.getHeaderField("Location"));
      http.disconnect();
      return redirect;
   }

   // A new start logs in through the login screen and the browser.
   protected ActivityController<PortActivity> logIn() throws Exception {
      ActivityController<PortActivity> port = startPort();
      click(port.get(), R.id.login_button);
      // Delivered as a new intent to the running activity, the way the browser returns the
      // redirect.
      port.newIntent(new Intent(Intent.ACTION_VIEW, browserLogin(port)));
      // Boolean.TRUE.equals also treats a value that is still null as not logged in.
      await(() -> Boolean.TRUE.equals(port.get().getNotificationViewModel().loggedInLiveData.getValue()));
      return port;
   }
}
