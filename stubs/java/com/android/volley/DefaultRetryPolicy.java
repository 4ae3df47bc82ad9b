// Stand-in for Volley's DefaultRetryPolicy: carries the socket timeout of a request; no retries are made.
package com.android.volley;

public class DefaultRetryPolicy {
   public final int timeoutMs;
   public int currentRetryCount;

   public DefaultRetryPolicy(int timeoutMs) {
      this.timeoutMs = timeoutMs;
   }
}
