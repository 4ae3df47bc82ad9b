// Stand-in for Volley's DefaultRetryPolicy: carries the socket timeout of a request; no retries are made.
package com.android.volley;

public class DefaultRetryPolicy {
   public static final int DEFAULT_TIMEOUT_MS = 2500;

   public final int timeoutMs;
   public int currentRetryCount;

   /**
    * Only a timeout is kept; Volley's policy also retries with backoff.
    */
   public DefaultRetryPolicy(int timeoutMs) {
      this.timeoutMs = timeoutMs;
   }
}
