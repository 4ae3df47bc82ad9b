// Stand-in for Volley's BasicNetwork: performs a request through the HurlStack and reads status, headers and body into a NetworkResponse; a non-2xx status or an IOException becomes a VolleyError.
package com.android.volley.toolbox;

import android.os.SystemClock;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BasicNetwork {
   private final HurlStack stack;
   private final ByteArrayPool pool = new ByteArrayPool(4096);

   public BasicNetwork(HurlStack stack) {
      this.stack = stack;
   }

   public NetworkResponse performRequest(Request request) throws VolleyError {
      long start = SystemClock.elapsedRealtime();
      int statusCode = -1;
      List<Header> headers = new ArrayList<>();
      try {
         HttpURLConnection connection = stack.executeRequest(request);
         statusCode = connection.getResponseCode();
         if (statusCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
         }
         for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() == null) {
               continue;
            }
            for (String value : field.getValue()) {
               headers.add(new Header(field.getKey(), value));
            }
         }
         InputStream in;
         try {
            in = connection.getInputStream();
         } catch (IOException e) {
            in = connection.getErrorStream();
         }
         byte[] data = in == null ? new byte[0] : readBody(in, connection.getContentLength());
         NetworkResponse response = new NetworkResponse(statusCode, data, statusCode == 304, SystemClock.elapsedRealtime() - start, headers);
         // Any non-2xx status, 304 included, becomes a plain VolleyError and is not retried, while
         // Volley answers a 304 from the cache entry, retries by the policy and uses subclasses
         // such as ServerError.
         if (statusCode < 200 || statusCode > 299) {
            throw new VolleyError(response);
         }
         return response;
      } catch (IOException e) {
         // a status that arrived is kept, with an empty body
         NetworkResponse response = statusCode == -1 ? null : new NetworkResponse(statusCode, new byte[0], false, SystemClock.elapsedRealtime() - start, headers);
         // Timeouts and connection failures also become a plain VolleyError, where Volley uses
         // TimeoutError and NoConnectionError.
         throw new VolleyError(response, e);
      }
   }

   private byte[] readBody(InputStream in, int contentLength) throws IOException {
      PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(pool, contentLength);
      byte[] buffer = pool.getBuf(1024);
      try {
         int read;
         while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }
         return out.toByteArray();
      } finally {
         in.close();
         pool.returnBuf(buffer);
         out.close();
      }
   }
}
