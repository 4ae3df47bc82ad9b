/*
 * A GET request that hands the raw response body bytes to a result listener, and sends failures to
 * the given error listener. parseNetworkResponse pairs the bytes with a cache entry built from the
 * headers, and deliverResponse casts them back and forwards them.
 */
package app.printer;

import app.ui.BackendResultCallback;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import app.compat.AppCompatUtils;

public abstract class BinaryResponseRequest extends Request {
    public final Response.Listener listener;

    public BinaryResponseRequest(PortalResponseListener errorListener, BackendResultCallback resultCallback, String url) {
        super(Method.GET, url, errorListener);
        // Turns off Volley's response cache for this request, so every call goes to the network.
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
        Cache.Entry cacheEntry = AppCompatUtils.parseCacheHeaders(networkResponse);
        return new Response(networkResponse.data, cacheEntry);
    }
}
