// Stand-in for Volley's RequestQueue: a cache queue and a network queue served by dispatcher threads, results delivered on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.BasicNetwork;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
   public final AtomicInteger sequenceGenerator = new AtomicInteger();
   public final Set<Request> currentRequests = new HashSet<>();
   /**
    * Both queues order requests by sequence alone, while Volley orders them by priority first.
    */
   public final PriorityBlockingQueue<Request> cacheQueue = new PriorityBlockingQueue<>(16, Comparator.comparingInt((Request request) -> request.sequence));
   public final PriorityBlockingQueue<Request> networkQueue = new PriorityBlockingQueue<>(16, Comparator.comparingInt((Request request) -> request.sequence));
   public final Cache cache;
   public final BasicNetwork network;
   public final Handler delivery = new Handler(Looper.getMainLooper());
   public CacheDispatcher cacheDispatcher;
   public final NetworkDispatcher[] dispatchers = new NetworkDispatcher[4];

   public RequestQueue(Cache cache, BasicNetwork network) {
      this.cache = cache;
      this.network = network;
   }

   // Starts the dispatchers unless they are already running.
   public synchronized void start() {
      // A second call does nothing here, while Volley stops the running dispatchers and starts new
      // ones.
      if (cacheDispatcher != null) {
         return;
      }
      cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
      cacheDispatcher.start();
      for (int i = 0; i < dispatchers.length; i++) {
         dispatchers[i] = new NetworkDispatcher(networkQueue, network, cache, delivery);
         dispatchers[i].start();
      }
   }

   public Request add(Request request) {
      request.requestQueue = this;
      synchronized (currentRequests) {
         currentRequests.add(request);
      }
      request.sequence = sequenceGenerator.incrementAndGet();
      request.addMarker("add-to-queue");
      // Adding a request starts the dispatchers here, while Volley waits for an explicit start().
      start();
      if (!request.shouldCache()) {
         networkQueue.add(request);
      } else {
         cacheQueue.add(request);
      }
      return request;
   }
}
