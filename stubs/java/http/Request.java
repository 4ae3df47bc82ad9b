// Stand-in for Volley's Request under the name http.Request: extends volley.Request (and so the hub p1.l_2); subclasses parse an http.NetworkResponse into an http.Response.
package http;

public abstract class Request extends volley.Request {
   public boolean shouldCache = true;

   public Request(int method, String url, p1.n_2 errorListener) {
      super(method, url, errorListener);
   }

   public abstract Response parseNetworkResponse(NetworkResponse networkResponse);

   @Override
   public Response parseResponse(p1.i_2 response) {
      // the network only builds http.NetworkResponse
      return parseNetworkResponse((NetworkResponse) response);
   }

   @Override
   public boolean cacheable() {
      return r && shouldCache;
   }
}
