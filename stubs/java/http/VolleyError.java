// Stand-in for Volley's VolleyError under the name http.VolleyError: extends p1.q; the queue's errors are these, with networkResponse and p1.q's j the same response.
package http;

public class VolleyError extends p1.q {
   // null when no HTTP response arrived
   public final NetworkResponse networkResponse;

   public VolleyError(NetworkResponse networkResponse) {
      this(networkResponse, null);
   }

   public VolleyError(NetworkResponse networkResponse, Throwable cause) {
      super(networkResponse, cause);
      this.networkResponse = networkResponse;
   }
}
