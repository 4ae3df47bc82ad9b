/*
 * Lets a PortWebView consume the back key: a back press goes back one page when the view has
 * history, and otherwise passes on to the next handler.
 */
package app.compat;

import android.view.KeyEvent;
import android.view.View;

import com.epson.port.function.PortWebView;

import kotlin.jvm.internal.Intrinsics;


public final class WebViewKeyListener implements View.OnKeyListener {
    public final PortWebView webView;

    public WebViewKeyListener(PortWebView portWebView) {
        this.webView = portWebView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PortWebView portWebView = this.webView;
        Intrinsics.checkNotNullParameter(portWebView, "this$0");
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            portWebView.canGoBack();
        }
        // Only the key-down of back is consumed; key-up and all other keys return false.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK || !portWebView.canGoBack()) {
            return false;
        }
        portWebView.goBack();
        return true;
    }
}
