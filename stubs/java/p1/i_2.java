// Stand-in for Volley's NetworkResponse (obfuscated name p1.i_2): root of the response family; volley.NetworkResponse holds the data, http.NetworkResponse is what the network builds.
package p1;

public class i_2 {
   // statusCode
   public final int a;

   protected i_2(int statusCode) {
      this.a = statusCode;
   }
}
