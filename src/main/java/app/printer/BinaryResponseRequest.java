package app.printer;

import app.ui.BackendResultCallback;
import http.CacheEntry;
import http.Listener;
import http.NetworkResponse;
import http.Request;
import http.Response;
import app.compat.AppCompatUtils;

/**
 * Hands the raw response body to the listener as bytes, with no decoding, and never stores the
 * response in the cache.
 */
public abstract class BinaryResponseRequest extends Request {
    public final Listener listener;

    public BinaryResponseRequest(ErrorResponseCallback errorResponseCallback, BackendResultCallback resultCallback, String url) {
        super(0, url, errorResponseCallback);
        // Must be set after super(), which would otherwise leave its own default in place.
        this.shouldCache = false;
        this.listener = resultCallback;
    }

    @Override
    public final void deliverResponse(Object obj) {
        byte[] bytes = (byte[]) obj;
        this.listener.onResponse(bytes);
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        // Cache headers are still parsed and attached even though this request is not cached.
        CacheEntry cacheEntry = AppCompatUtils.parseCacheHeaders(networkResponse);
        return new Response(networkResponse.data, cacheEntry);
    }
}
