/*
 * Wraps a Volley RequestQueue that a lazy factory creates on first use, and adds requests to it
 * after giving each a 60-second retry policy. One shared holder is reached through the static
 * companion, which stores it in the volatile instance field. enqueue starts the queue on every
 * call, then routes each request to the network or cache dispatcher.
 */
package app.printer;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns one lazily built request queue for the given context; every request passed to enqueue goes through the
 * RequestQueue that its getValue() returns.
 */
public final class RequestQueueHolder {
    public static final RequestQueueHolderCompanion companion = new RequestQueueHolderCompanion(19, 0);
    public static volatile RequestQueueHolder instance = null;
    public final Lazy queue;

    public RequestQueueHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        androidx.lifecycle.AppFunction factory = new androidx.lifecycle.AppFunction(2, context);
        this.queue = LazyKt.lazy(factory);
    }

    /**
     * Sets the request's owning queue and sequence number before it is added to either dispatch
     * queue.
     */
    public final void enqueue(Request request) {
        // This replaces any retry policy the request already had. The 60000 is the timeout in
        // milliseconds given to DefaultRetryPolicy.
        request.retryPolicy = new DefaultRetryPolicy(60000);
        RequestQueue requestQueue = (RequestQueue) this.queue.getValue();
        // getClass() acts only as a null check, so a null from the lazy factory throws before the
        // request is tied to the queue.
        requestQueue.getClass();
        request.requestQueue = requestQueue;
        // currentRequests is locked because other threads can add to or remove from the same set
        // at the same time.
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
