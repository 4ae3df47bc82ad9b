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
        int flags = PortWebView.logLevel;
        PortWebView portWebView = this.webView;
        Intrinsics.checkNotNullParameter(portWebView, "this$0");
        // Key code 4 is the back key, action 0 is a key press.
        if (keyEvent.getAction() == 0 && keyCode == 4) {
            portWebView.canGoBack();
        }
        // Only a back-key press with history available is consumed. Every other event, including
        // the back-key release, returns false so the default handling still runs.
        if (keyEvent.getAction() != 0 || keyCode != 4 || !portWebView.canGoBack()) {
            return false;
        }
        portWebView.goBack();
        return true;
    }
}
