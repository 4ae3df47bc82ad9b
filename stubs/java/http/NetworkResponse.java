// Stand-in for Volley's NetworkResponse under the name http.NetworkResponse: the leaf of p1.i_2 <- volley.NetworkResponse <- this; the network builds these, so every response is all three.
package http;

import java.util.List;

public class NetworkResponse extends volley.NetworkResponse {
   public NetworkResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List<volley.Header> allHeaders) {
      super(statusCode, data, notModified, networkTimeMs, allHeaders);
   }
}
