// Stand-in for Volley's HurlStack: opens an HttpURLConnection for a request with its method, headers, body and timeout (HTTPS uses the JVM's default socket factory).
package com.android.volley.toolbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HurlStack {
   public HurlStack() {
   }

   // Sends the request; the caller reads the response from the returned connection.
   public HttpURLConnection executeRequest(Request request) throws IOException {
      HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
      int timeoutMs = request.retryPolicy != null ? request.retryPolicy.timeoutMs : DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
      connection.setConnectTimeout(timeoutMs);
      connection.setReadTimeout(timeoutMs);
      connection.setUseCaches(false);
      connection.setDoInput(true);
      boolean hasContentType = false;
      Map headers = request.getHeaders();
      if (headers != null) {
         for (Object o : headers.entrySet()) {
            Map.Entry header = (Map.Entry) o;
            if (header.getKey() == null || header.getValue() == null) {
               continue;
            }
            String name = String.valueOf(header.getKey());
            hasContentType |= name.equalsIgnoreCase("Content-Type");
            connection.setRequestProperty(name, String.valueOf(header.getValue()));
         }
      }
      switch (request.method) {
         case Request.Method.GET:
            connection.setRequestMethod("GET");
            break;
         case Request.Method.POST:
            connection.setRequestMethod("POST");
            break;
         case Request.Method.PUT:
            connection.setRequestMethod("PUT");
            break;
         case Request.Method.DELETE:
            connection.setRequestMethod("DELETE");
            break;
         // Volley also sends HEAD, OPTIONS, TRACE and PATCH, but here they throw.
         default:
            throw new IllegalStateException("Unknown method type: " + request.method);
      }
      // only POST and PUT carry a body
      if (request.method == Request.Method.POST || request.method == Request.Method.PUT) {
         byte[] body = request.getBody();
         if (body != null) {
            connection.setDoOutput(true);
            // Volley takes the type from getBodyContentType, but here it is fixed to form encoding
            // unless getHeaders gave one.
            if (!hasContentType) {
               connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            }
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
               out.write(body);
            }
         }
      }
      return connection;
   }
}
