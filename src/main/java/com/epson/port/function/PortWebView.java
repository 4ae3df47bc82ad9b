/*
 * A WebView with JavaScript enabled that routes page events through PortWebViewClient and key
 * presses through WebViewKeyListener, both built around this view. setOnNotifyPortWebViewListener
 * stores a callback in the public viewCallback field and replaces any earlier one.
 */
package com.epson.port.function;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.compat.PortWebViewClient;
import app.compat.ViewCallback;
import app.compat.WebViewKeyListener;

/**
 * The WebView of the web tabs: its page events go to viewCallback, and Back goes back in its
 * history.
 */
public final class PortWebView extends WebView {
   public static int logLevel;
   public ViewCallback viewCallback;

   public PortWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      getSettings().setJavaScriptEnabled(true);
      setWebViewClient(new PortWebViewClient(this));
      setOnKeyListener(new WebViewKeyListener(this));
   }

   public final void setOnNotifyPortWebViewListener(ViewCallback callback) {
      // null is accepted and clears the callback.
      this.viewCallback = callback;
   }
}
