// Stand-in for Volley's Response.ErrorListener under the name http.ErrorListener: extends p1.n_2; the queue's a(p1.q) hands on to onErrorResponse.
package http;

public interface ErrorListener extends p1.n_2 {
   void onErrorResponse(VolleyError error);

   @Override
   default void a(p1.q error) {
      // every p1.q the library makes is an http.VolleyError
      onErrorResponse((VolleyError) error);
   }
}
