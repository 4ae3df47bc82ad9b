// Stand-in for Volley's Request (obfuscated name p1.l_2): hub of the request family (volley.Request, http.Request and q1.i_2 extend it); holds method, url, body, headers, params and delivery.
package p1;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public abstract class l_2 {
   public final int method;
   public final String url;
   public final n_2 errorListener;
   // retryPolicy (its timeout is used for connect and read)
   public i0.t_2 t = new i0.t_2(2500);
   // requestQueue
   public m_2 q;
   // sequence
   public int p;
   // shouldCache
   public boolean r = true;

   protected l_2(int method, String url, n_2 errorListener) {
      this.method = method;
      this.url = url;
      this.errorListener = errorListener;
   }

   // addMarker
   public void a(String marker) {
      if (volley.VolleyLog.DEBUG) {
         volley.VolleyLog.debug("%s %s", marker, url);
      }
   }

   // getBody: the params of h() form-encoded as UTF-8, or null when there are none
   public byte[] e() {
      Map params = h();
      if (params == null || params.isEmpty()) {
         return null;
      }
      StringBuilder encoded = new StringBuilder();
      try {
         for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (encoded.length() > 0) {
               encoded.append('&');
            }
            encoded.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
            encoded.append('=');
            encoded.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
         }
         return encoded.toString().getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
         throw new RuntimeException(e);
      }
   }

   // getHeaders
   public Map g() {
      return Collections.emptyMap();
   }

   // getParams
   public Map h() {
      return null;
   }

   // Whether the queue routes this request through its cache queue.
   public boolean cacheable() {
      return r;
   }

   // Turns the raw response into the result handed to deliverResponse (runs on a worker thread).
   public abstract http.Response parseResponse(i_2 response);

   // Hands a parsed result to the success listener (runs on the main thread).
   public abstract void deliverResponse(Object result);

   // Hands an error to the error listener (runs on the main thread).
   public void deliverError(q error) {
      if (errorListener != null) {
         errorListener.a(error);
      }
   }

   // Removes the request from its queue once delivered.
   public void finish() {
      m_2 queue = q;
      if (queue != null) {
         synchronized (queue.b) {
            queue.b.remove(this);
         }
      }
   }
}
