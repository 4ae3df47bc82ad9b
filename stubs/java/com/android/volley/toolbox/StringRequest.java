// Stand-in for Volley's StringRequest: the body is decoded with the charset of the Content-Type (UTF-8 when none) and handed to the listener.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class StringRequest extends Request {
   public final Response.Listener listener;

   /**
    * The argument order differs from Volley, which takes the url second and the error listener
    * last.
    */
   public StringRequest(int method, Response.ErrorListener errorListener, Response.Listener listener, String url) {
      super(method, url, errorListener);
      this.listener = listener;
   }

   @Override
   public Response parseNetworkResponse(NetworkResponse networkResponse) {
      return new Response(new String(networkResponse.data, charsetOf(networkResponse.headers)), null);
   }

   @Override
   public void deliverResponse(Object response) {
      if (listener != null) {
         listener.onResponse(response);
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
      // Volley falls back to ISO-8859-1 instead.
      return StandardCharsets.UTF_8;
   }
}
