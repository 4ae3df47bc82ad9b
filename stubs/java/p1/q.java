// Stand-in for Volley's VolleyError (obfuscated name p1.q): root of the error family; http.VolleyError extends it and is what the queue throws and delivers.
package p1;

public class q extends Exception {
   // networkResponse: null when no HTTP response arrived
   public final i_2 j;

   protected q(i_2 response, Throwable cause) {
      super(cause);
      this.j = response;
   }
}
