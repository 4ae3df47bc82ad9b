// Stand-in for Volley's RequestQueue (obfuscated name p1.m_2): hub of the queue family (volley.RequestQueue extends it); a cache queue and a network queue served by dispatcher threads, results delivered on the main thread.
package p1;

import android.os.Handler;
import android.os.Looper;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class m_2 {
   // sequence generator
   public final AtomicInteger a = new AtomicInteger();
   // currentRequests
   public final Set<l_2> b = new HashSet<>();
   // cacheQueue
   public final PriorityBlockingQueue<l_2> c = new PriorityBlockingQueue<>(16, Comparator.comparingInt((l_2 request) -> request.p));
   // networkQueue
   public final PriorityBlockingQueue<l_2> d = new PriorityBlockingQueue<>(16, Comparator.comparingInt((l_2 request) -> request.p));
   public final PriorityBlockingQueue<l_2> cacheQueue = c;
   public final PriorityBlockingQueue<l_2> networkQueue = d;
   public final toolbox.HttpStack cache;
   public final core.BasicNetwork network;
   public final Handler delivery = new Handler(Looper.getMainLooper());
   public volley.CacheDispatcher cacheDispatcher;
   public final volley.NetworkDispatcher[] dispatchers = new volley.NetworkDispatcher[4];

   public m_2(toolbox.HttpStack cache, core.BasicNetwork network) {
      this.cache = cache;
      this.network = network;
   }

   // Starts the dispatchers unless they are already running.
   public synchronized void a() {
      if (cacheDispatcher != null) {
         return;
      }
      cacheDispatcher = new volley.CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
      cacheDispatcher.start();
      for (int i = 0; i < dispatchers.length; i++) {
         dispatchers[i] = new volley.NetworkDispatcher(networkQueue, network, cache, delivery);
         dispatchers[i].start();
      }
   }

   public l_2 add(l_2 request) {
      request.q = this;
      synchronized (b) {
         b.add(request);
      }
      request.p = a.incrementAndGet();
      request.a("add-to-queue");
      a();
      if (!request.cacheable()) {
         d.add(request);
      } else {
         c.add(request);
      }
      return request;
   }
}
