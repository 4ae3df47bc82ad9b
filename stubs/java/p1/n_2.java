// Stand-in for Volley's Response.ErrorListener (obfuscated name p1.n_2): the hub error listener the queue calls; http.ErrorListener extends it.
package p1;

public interface n_2 {
   // onErrorResponse
   void a(q error);
}
