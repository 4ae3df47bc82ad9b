// Stand-in for Volley's NetworkDispatcher: thread taking requests from the network queue, sending them through the network, parsing on this thread and delivering on the main thread.
package com.android.volley;

import android.os.Handler;

import com.android.volley.toolbox.BasicNetwork;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends Thread {
   private final BlockingQueue<Request> networkQueue;
   private final BasicNetwork network;
   private final Handler delivery;
   public volatile boolean quit;

   /**
    * The cache argument is ignored, so a parsed response is never written to a cache, while Volley
    * stores it when the request should be cached.
    */
   public NetworkDispatcher(BlockingQueue<Request> networkQueue, BasicNetwork network, Cache cache, Handler delivery) {
      super("Volley-NetworkDispatcher");
      this.networkQueue = networkQueue;
      this.network = network;
      this.delivery = delivery;
      setDaemon(true);
   }

   @Override
   public void run() {
      while (true) {
         Request request;
         try {
            request = networkQueue.take();
         } catch (InterruptedException e) {
            if (quit) {
               return;
            }
            continue;
         }
         process(request);
      }
   }

   private void process(Request request) {
      request.addMarker("network-queue-take");
      NetworkResponse response = null;
      try {
         response = network.performRequest(request);
         request.addMarker("network-http-complete");
         Response parsed = request.parseNetworkResponse(response);
         request.addMarker("network-parse-complete");
         delivery.post(() -> {
            request.deliverResponse(parsed.result);
            request.finish();
         });
      } catch (VolleyError error) {
         postError(request, error);
      } catch (RuntimeException e) {
         VolleyLog.d("Unhandled exception %s", e);
         postError(request, new VolleyError(response, e));
      }
   }

   private void postError(Request request, VolleyError error) {
      delivery.post(() -> {
         request.deliverError(error);
         request.finish();
      });
   }
}
