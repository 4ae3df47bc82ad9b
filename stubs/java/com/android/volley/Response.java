// Stand-in for Volley's Response: a parsed result and its cache entry (may be null), and the success and error listeners.
package com.android.volley;

public class Response {
   public final Object result;
   public final Cache.Entry cacheEntry;

   public Response(Object result, Cache.Entry cacheEntry) {
      this.result = result;
      this.cacheEntry = cacheEntry;
   }

   public interface Listener {
      void onResponse(Object response);
   }

   public interface ErrorListener {
      void onErrorResponse(VolleyError error);
   }
}
