package app.printer;

import android.content.Context;

/**
 * Owns one b6.d_2 built from the given context; every request passed to enqueue goes through the
 * p1.m_2 that its a() returns.
 */
public final class RequestQueueHolder {
    public static final i4.e_2 companion = new i4.e_2(19, 0);
    public static volatile RequestQueueHolder instance = null;
    public final b6.d_2 queue;

    public RequestQueueHolder(Context context) {
        c6.l_2.k(context, "context");
        androidx.lifecycle.n0_2 factory = new androidx.lifecycle.n0_2(2, context);
        this.queue = new b6.d_2(factory);
    }

    /**
     * Sets the request's owning queue and sequence number before it is added to either dispatch
     * queue.
     */
    public final void enqueue(p1.l_2 request) {
        request.t = new i0.t_2(60000);
        p1.m_2 requestQueue = (p1.m_2) this.queue.a();
        requestQueue.getClass();
        request.q = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(request);
        }
        // Sequence numbers come from an atomic counter, so concurrent enqueues get distinct,
        // increasing values.
        request.p = requestQueue.a.incrementAndGet();
        request.a("add-to-queue");
        requestQueue.a();
        // Requests that may not be cached skip the cache queue
        if (!request.r) {
            requestQueue.d.add(request);
            return;
        }
        requestQueue.c.add(request);
    }
}
