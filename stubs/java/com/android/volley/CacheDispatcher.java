// Stand-in for Volley's CacheDispatcher: thread taking requests from the cache queue; nothing is cached, so each one is passed on to the network queue.
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends Thread {
   private final BlockingQueue<Request> cacheQueue;
   private final BlockingQueue<Request> networkQueue;
   private volatile boolean quit;

   /**
    * The cache and delivery arguments are ignored, so every request is a cache miss, while Volley
    * first looks each one up.
    */
   public CacheDispatcher(BlockingQueue<Request> cacheQueue, BlockingQueue<Request> networkQueue, Cache cache, Handler delivery) {
      super("Volley-CacheDispatcher");
      this.cacheQueue = cacheQueue;
      this.networkQueue = networkQueue;
      setDaemon(true);
   }

   public void quit() {
      quit = true;
      interrupt();
   }

   @Override
   public void run() {
      while (true) {
         Request request;
         try {
            request = cacheQueue.take();
         } catch (InterruptedException e) {
            if (quit) {
               return;
            }
            continue;
         }
         request.addMarker("cache-queue-take");
         request.addMarker("cache-miss");
         networkQueue.add(request);
      }
   }
}
