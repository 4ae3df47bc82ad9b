// Stand-in for Volley's Response.Listener under the name app.net.ResponseListener: extends http.Listener (and so p1.o_2); onResponse hands on to handleResult.
package app.net;

public interface ResponseListener extends http.Listener {
   void handleResult(Object response);

   @Override
   default void onResponse(Object response) {
      handleResult(response);
   }
}
