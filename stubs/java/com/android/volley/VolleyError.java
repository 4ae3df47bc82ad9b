// Stand-in for Volley's VolleyError: what the queue throws and delivers.
package com.android.volley;

public class VolleyError extends Exception {
   // null when no HTTP response arrived
   public final NetworkResponse networkResponse;

   public VolleyError(NetworkResponse networkResponse) {
      this(networkResponse, null);
   }

   public VolleyError(NetworkResponse networkResponse, Throwable cause) {
      super(cause);
      this.networkResponse = networkResponse;
   }
}
