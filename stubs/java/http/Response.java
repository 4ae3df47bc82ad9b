// Stand-in for Volley's Response under the name http.Response: a parsed result and its cache entry (may be null).
package http;

public class Response {
   public final Object result;
   public final CacheEntry cacheEntry;

   public Response(Object result, CacheEntry cacheEntry) {
      this.result = result;
      this.cacheEntry = cacheEntry;
   }
}
