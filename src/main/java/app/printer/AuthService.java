package app.printer;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns one lazily built request queue for the given context; every request passed to enqueue goes through the
 * p1.m_2 that its getValue() returns.
 */
public final class AuthService {
    public static final i4.AuthServiceCompanion companion = new i4.AuthServiceCompanion(19, 0);
    public static volatile AuthService instance = null;
    public final Lazy queue;

    public AuthService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        androidx.lifecycle.AppFunction factory = new androidx.lifecycle.AppFunction(2, context);
        this.queue = LazyKt.lazy(factory);
    }

    /**
     * Sets the request's owning queue and sequence number before it is added to either dispatch
     * queue.
     */
    public final void enqueue(p1.l_2 request) {
        request.t = new i0.t_2(60000);
        p1.l_2 unused = null;
        p1.m_2 requestQueue = (p1.m_2) this.queue.getValue();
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
