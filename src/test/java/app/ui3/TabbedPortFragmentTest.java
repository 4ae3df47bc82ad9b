/*
 * Tests the tabbed main screen reached through MainScreenTest.home(): sharing a tab as an image,
 * the quit dialog on back, the offline notice after a load error, and back on the login screen.
 * shared() reads the chooser intent the app started, decodes the image file the URI points to
 * inside the cache, and returns its width joined with the MIME type. That lets a single
 * assertEquals compare the shared image against the width of the view the tab captured.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.epson.port.MainScreenTest;
import com.epson.port.R;
import com.epson.port.activity.PortActivity;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class TabbedPortFragmentTest extends MainScreenTest {
   // The width of the image the share sheet was offered (the provider serves it from the cache) and its type.
   private String shared() {
      Intent chooser = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      // The chooser wraps the actual SEND intent in EXTRA_INTENT.
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
      assertEquals(app.getPackageName() + ".fileprovider", image.getAuthority());
      // The URI's path is resolved against the cache directory; an image 480 px wide shared as PNG
      // yields "480ximage/png".
      return BitmapFactory.decodeFile(new File(app.getCacheDir(), image.getPath()).getPath()).getWidth() + "x" + send.getType();
   }

   /**
    * Fails unless back raises the quit dialog, then presses the given button.
    */
   private static void quitAsked(PortActivity port, int button) {
      port.onBackPressed();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(port.getString(R.string.str_quit), shadowOf(dialog).getMessage().toString());
      dialog.getButton(button).performClick();
   }

   @Test
   public void theShareButtonSharesTheTabAsAnImage() throws Exception {
      PortActivity port = home().get();
      assertTrue(view(port, R.id.share_button).isEnabled());
      click(port, R.id.share_button);
      // On the home tab the shared image is as wide as the tab's webView.
      assertEquals(((TabbedPortFragment) port.getCurrentFragment()).binding.webView.getWidth() + "ximage/png", shared());
      click(port, R.id.share_button);
      // A second click right after the first starts no new activity.
      assertNull(shadowOf(app).getNextStartedActivity());

      click(port, R.id.port_actionbar_item_order);
      await(() -> port.getCurrentFragment() instanceof PrinterDetailFragment);
      click(port, R.id.share_button);
      // On the orders tab the captured view is the nav header, not the webView.
      assertEquals(((View) ((TabbedPortFragment) port.getCurrentFragment()).binding.navHeader.root).getWidth() + "ximage/png", shared());
   }

   @Test
   public void backOnATabOrTheOrderListAsksToQuit() throws Exception {
      PortActivity port = home().get();
      quitAsked(port, DialogInterface.BUTTON_NEGATIVE);
      // After the negative button the dialog closes and the activity keeps running.
      await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
      assertFalse(port.isFinishing());
      click(port, R.id.port_actionbar_item_order);
      await(() -> port.getCurrentFragment() instanceof PrinterDetailFragment);
      quitAsked(port, DialogInterface.BUTTON_POSITIVE);
      // The positive button finishes the activity.
      await(port::isFinishing);
   }

   @Test
   public void aHostThatCannotBeFoundShowsTheOfflineNotice() throws Exception {
      PortActivity port = home().get();
      assertEquals(View.INVISIBLE, view(port, R.id.port_network_disconnected).getVisibility());
      WebView web = ((TabbedPortFragment) port.getCurrentFragment()).binding.webView;
      // The dynamic proxy answers every boolean method with true, so the request counts as a
      // main-frame load, and any other method with the page's URL.
      WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) true : Uri.parse(web.getUrl()));   // a main-frame load
      web.getWebViewClient().onReceivedError(web, request, new WebResourceError() {
         @Override
         public int getErrorCode() {
            return WebViewClient.ERROR_HOST_LOOKUP;
         }

         @Override
         public CharSequence getDescription() {
            return "net::ERR_NAME_NOT_RESOLVED";
         }
      });
      // Only the host-lookup error, reported for a main-frame request, is fed to the client here.
      assertEquals(View.VISIBLE, view(port, R.id.port_network_disconnected).getVisibility());
   }

   @Test
   public void backOnTheLoginScreenQuits() {
      PortActivity port = startPort().get();
      await(() -> port.getCurrentFragment() instanceof LoginFragment);
      // On the login screen back finishes immediately, with no quit dialog.
      port.onBackPressed();
      assertTrue(port.isFinishing());
   }
}
