// Stand-in for Volley's DefaultRetryPolicy (obfuscated name i0.t_2): carries the socket timeout of a request; no retries are made.
package i0;

public class t_2 {
   public final int timeoutMs;
   public int currentRetryCount;

   public t_2(int timeoutMs) {
      this.timeoutMs = timeoutMs;
   }
}
