package app.printer;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Owns one b6.d_2 built from the given context; every request passed to enqueue goes through the
 * RequestQueue that its a() returns.
 */
public final class AuthService {
    public static final i4.e_2 companion = new i4.e_2(19, 0);
    public static volatile AuthService instance = null;
    public final b6.d_2 queue;

    public AuthService(Context context) {
        c6.l_2.k(context, "context");
        androidx.lifecycle.n0_2 factory = new androidx.lifecycle.n0_2(2, context);
        this.queue = new b6.d_2(factory);
    }

    /**
     * Sets the request's owning queue and sequence number before it is added to either dispatch
     * queue.
     */
    public final void enqueue(Request request) {
        request.retryPolicy = new DefaultRetryPolicy(60000);
        RequestQueue requestQueue = (RequestQueue) this.queue.a();
        requestQueue.getClass();
        request.requestQueue = requestQueue;
        synchronized (requestQueue.currentRequests) {
            requestQueue.currentRequests.add(request);
        }
        // Sequence numbers come from an atomic counter, so concurrent enqueues get distinct,
        // increasing values.
        request.sequence = requestQueue.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        requestQueue.start();
        // Requests that may not be cached skip the cache queue
        if (!request.shouldCache) {
            requestQueue.networkQueue.add(request);
            return;
        }
        requestQueue.cacheQueue.add(request);
    }
}
