// Stand-in for Volley's Request under its readable name: extends the hub p1.l_2 (http.Request extends this); retryPolicy starts as the hub's policy t.
package volley;

public abstract class Request extends p1.l_2 {
   public i0.t_2 retryPolicy;
   public CacheEntry cacheEntry;

   protected Request(int method, String url, p1.n_2 errorListener) {
      super(method, url, errorListener);
      this.retryPolicy = t;
   }
}
