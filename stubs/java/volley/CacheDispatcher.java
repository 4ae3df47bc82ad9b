// Stand-in for Volley's CacheDispatcher: thread taking requests from the cache queue; nothing is cached, so each one is passed on to the network queue.
package volley;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends Thread {
   private final BlockingQueue<p1.l_2> cacheQueue;
   private final BlockingQueue<p1.l_2> networkQueue;
   private volatile boolean quit;

   public CacheDispatcher(BlockingQueue<p1.l_2> cacheQueue, BlockingQueue<p1.l_2> networkQueue, toolbox.HttpStack cache, Handler delivery) {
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
         p1.l_2 request;
         try {
            request = cacheQueue.take();
         } catch (InterruptedException e) {
            if (quit) {
               return;
            }
            continue;
         }
         request.a("cache-queue-take");
         request.a("cache-miss");
         networkQueue.add(request);
      }
   }
}
