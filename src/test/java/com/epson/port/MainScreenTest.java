/*
 * home() brings the app to its main screen. It grants notification permission, stores analytics
 * consent at the current document version so no consent screen appears, logs in, and waits until a
 * HomeNavItem fragment is current and push registration has produced info. It then reports the
 * tab's page as loaded. pageLoaded and openDrawer call the WebView client and the menu button
 * directly, as the platform and the user would.
 */
package com.epson.port;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;

import app.ui3.HomeNavItem;
import app.ui3.TabbedPortFragment;

import com.epson.port.activity.PortActivity;

import java.util.ArrayList;

import org.robolectric.android.controller.ActivityController;

/** Tests that start on the main screen: logged in, analytics consent given before, push registered. */
public abstract class MainScreenTest extends PortTest {
   protected ActivityController<PortActivity> home() throws Exception {
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
      // The version comes from doc_ver_analytics, so the stored consent always matches the
      // document the app currently ships.
      config().edit().putBoolean("KEY_PORT_ANALYTICS_STATE", true).putInt("KEY_PORT_ANALYTICS_VERSION", app.getResources().getInteger(R.integer.doc_ver_analytics)).commit();
      ActivityController<PortActivity> port = logIn();
      // A non-null pushNotificationInfo shows that push registration has completed before the test
      // continues.
      await(() -> port.get().getCurrentFragment() instanceof HomeNavItem && port.get().getNotificationViewModel().pushNotificationInfo != null);
      pageLoaded(port.get());
      return port;
   }

   // The system WebView's part: the tab's page finishes loading.
   protected static void pageLoaded(PortActivity port) {
      WebView web = ((TabbedPortFragment) port.getCurrentFragment()).binding.webView;
      web.getWebViewClient().onPageFinished(web, web.getUrl());
   }

   // The toolbar's menu button, found as a screen reader finds it.
   protected static void openDrawer(PortActivity port) {
      ArrayList<View> found = new ArrayList<>();
      // The button is found by its content description, and the first match is clicked.
      port.getWindow().getDecorView().findViewsWithText(found, port.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      found.get(0).performClick();
      // The drawer counts as open once its logout item is shown.
      assertTrue(view(port, R.id.menuitem_logout).isShown());
   }
}
