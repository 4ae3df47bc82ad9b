/*
 * Connects a PortWebView's page events to its hosting fragment, reached through the web view's
 * viewCallback cast to PortFragmentCallback. A finished page triggers a single reload after an
 * offline state and reports loading to the ActionBarHost. A host-lookup error shows the fragment's
 * disconnected view. intent: URLs open a matching app or its Play Store page, and other URLs go to
 * the default handling.
 */
package app.compat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.epson.port.function.PortWebView;

import java.net.URISyntaxException;
import java.util.Objects;

import app.ui2.WebLayoutBinding;
import app.ui3.BaseSettingsFragment;
import app.ui3.PortFragmentCallback;
import app.ui3.TabbedPortFragment;


import app.navigation.ActionBarHost;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class PortWebViewClient extends WebViewClient {

    public final PortWebView webView;

    public PortWebViewClient(PortWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);

        ViewCallback viewCallback = this.webView.viewCallback;
        if (viewCallback != null) {

            // The cast requires the callback to be a PortFragmentCallback; any other ViewCallback
            // throws ClassCastException.
            PortFragmentCallback fragmentCallback = (PortFragmentCallback) viewCallback;
            TabbedPortFragment fragment = fragmentCallback.fragment;
            // オフラインだった場合は再読み込み
            if (fragment.isOffline) {
                WebLayoutBinding binding = fragment.binding;
                // Throws if the fragment's binding is null, for example when its view is already
                // destroyed.
                Intrinsics.checkNotNull(binding);
                binding.webView.reload();
                // Clearing the flag after reloading keeps the next onPageFinished from reloading
                // again, which would otherwise loop.
                fragment.isOffline = false ;
            }

            ActionBarHost actionBarHost = fragment.listener ;
            if (actionBarHost != null) {
                actionBarHost.onLoadingChanged(true) ;
            }

        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageStarted(view, url, favicon);

    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        CharSequence errorDescription = error.getDescription();
        Uri url = request.getUrl();
        Objects.toString(errorDescription);
        Objects.toString(url);

        super.onReceivedError(view, request, error);

        ViewCallback viewCallback = this.webView.viewCallback;
        if (viewCallback != null) {

            PortFragmentCallback fragmentCallback = (PortFragmentCallback) viewCallback;

            // ホスト名の解決に失敗した場合
            if (error.getErrorCode() == ERROR_HOST_LOOKUP) {

                // Only ERROR_HOST_LOOKUP reaches here; every other error code just gets the
                // default super handling.
                TabbedPortFragment fragment = fragmentCallback.fragment;

                ActionBarHost actionBarHost = fragment.listener ;
                if (actionBarHost != null) {
                    actionBarHost.onLoadingChanged(true) ;
                }

                fragment.setNetworkDisconnectedVisible(true) ;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Objects.toString(request.getUrl());
        Uri url = request.getUrl();
        String scheme = url != null ? url.getScheme() : null;
        // intentスキームは対応アプリを起動し、なければストアを開く
        if (scheme != null && StringsKt.equals(scheme, "intent", true)) {
            // The scheme comparison ignores case, so "INTENT" also takes this branch.
            Intent intent = null;

            PortWebView portWebView = this.webView;
            portWebView.getClass();

            try {
                // On a URISyntaxException the intent stays null, and the method returns true
                // below, so the WebView does not load the URL at all.
                intent = Intent.parseUri(request.getUrl().toString(), Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector makes resolution go by action, data and
                // categories rather than by a class named in the URL.
                intent.setComponent(null);
                intent.setSelector(null);
            } catch (final URISyntaxException e) {
                e.printStackTrace();
            }
            if (intent == null || portWebView.getContext() == null) {
                return true;
            }
            final PackageManager packageManager = portWebView.getContext().getPackageManager();
            if (packageManager == null) {
                return true;
            }

            // A null result means no installed activity handles the intent as a default, so the
            // store page opens instead.
            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null) {
                portWebView.getContext().startActivity(intent);
            } else {
                // If the intent names no package, the id in this URL becomes "null".
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + intent.getPackage());
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(uri);
                portWebView.getContext().startActivity(storeIntent);
            }
            // Returning true tells the WebView not to load the intent URL itself.
            return true;
        } else {
            ViewCallback viewCallback = this.webView.viewCallback;
            if (viewCallback != null) {

                BaseSettingsFragment fragment = ((PortFragmentCallback) viewCallback).fragment;

                ActionBarHost actionBarHost = fragment.listener ;
                if (actionBarHost != null) {
                    actionBarHost.onLoadingChanged(true) ;
                }
            }
        }
        // For schemes other than intent, the default WebViewClient returns false, so the WebView
        // loads the page itself.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
