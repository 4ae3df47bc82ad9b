// Stand-in for the system WebView's layout (Chromium takes the frame it is given): Robolectric's WebView hands setFrame to a provider that drops it, leaving every web view 0x0; here it keeps its frame like any view.
package stubs.webview;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class ShadowLaidOutWebView extends ShadowWebView {
   @RealObject
   private WebView real;

   @Implementation
   protected boolean setFrame(int left, int top, int right, int bottom) {
      // The direct reflector call runs View's own setFrame, skipping WebView's override, so no
      // provider code runs when the frame changes.
      return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
   }

   @ForType(View.class)
   interface ViewFrame {
      @Direct
      boolean setFrame(int left, int top, int right, int bottom);
   }
}
