// Stand-in for Volley's Response.Listener (obfuscated name p1.o_2): the hub success listener the requests call; http.Listener extends it.
package p1;

public interface o_2 {
   // onResponse
   void b(Object response);
}
