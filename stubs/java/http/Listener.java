// Stand-in for Volley's Response.Listener under the name http.Listener: extends p1.o_2; b(Object) hands on to onResponse.
package http;

public interface Listener extends p1.o_2 {
   void onResponse(Object response);

   @Override
   default void b(Object response) {
      onResponse(response);
   }
}
