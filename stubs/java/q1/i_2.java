// Stand-in for Volley's StringRequest (obfuscated name q1.i_2): extends http.Request (so p1.l_2); the body is decoded with the charset of the Content-Type (UTF-8 when none) and handed to the p1.o_2 listener.
package q1;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class i_2 extends http.Request {
   public final p1.o_2 listener;

   public i_2(int method, p1.n_2 errorListener, p1.o_2 listener, String url) {
      super(method, url, errorListener);
      this.listener = listener;
   }

   @Override
   public http.Response parseNetworkResponse(http.NetworkResponse networkResponse) {
      return new http.Response(new String(networkResponse.data, charsetOf(networkResponse.headers)), null);
   }

   @Override
   public void deliverResponse(Object response) {
      if (listener != null) {
         listener.b(response);
      }
   }

   private static Charset charsetOf(Map<String, String> headers) {
      String contentType = headers == null ? null : headers.get("Content-Type");
      if (contentType != null) {
         for (String part : contentType.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
               try {
                  return Charset.forName(pair[1].trim().replace("\"", ""));
               } catch (RuntimeException e) {
                  break;
               }
            }
         }
      }
      return StandardCharsets.UTF_8;
   }
}
