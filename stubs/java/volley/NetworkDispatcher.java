// Stand-in for Volley's NetworkDispatcher: thread taking requests from the network queue, sending them through the network, parsing on this thread and delivering on the main thread.
package volley;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends Thread {
   private final BlockingQueue<p1.l_2> networkQueue;
   private final core.BasicNetwork network;
   private final Handler delivery;
   public volatile boolean quit;

   public NetworkDispatcher(BlockingQueue<p1.l_2> networkQueue, core.BasicNetwork network, toolbox.HttpStack cache, Handler delivery) {
      super("Volley-NetworkDispatcher");
      this.networkQueue = networkQueue;
      this.network = network;
      this.delivery = delivery;
      setDaemon(true);
   }

   @Override
   public void run() {
      while (true) {
         p1.l_2 request;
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

   private void process(p1.l_2 request) {
      request.a("network-queue-take");
      http.NetworkResponse response = null;
      try {
         response = network.performRequest(request);
         request.a("network-http-complete");
         http.Response parsed = request.parseResponse(response);
         request.a("network-parse-complete");
         delivery.post(() -> {
            request.deliverResponse(parsed.result);
            request.finish();
         });
      } catch (p1.q error) {
         postError(request, error);
      } catch (RuntimeException e) {
         VolleyLog.debug("Unhandled exception %s", e);
         postError(request, new http.VolleyError(response, e));
      }
   }

   private void postError(p1.l_2 request, p1.q error) {
      delivery.post(() -> {
         request.deliverError(error);
         request.finish();
      });
   }
}
