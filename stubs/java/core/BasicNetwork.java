// Stand-in for Volley's BasicNetwork: performs a request through the HurlStack and reads status, headers and body into an http.NetworkResponse; a non-2xx status or an IOException becomes an http.VolleyError.
package core;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BasicNetwork {
   private final toolbox.HurlStack stack;
   private final toolbox.ByteArrayPool pool = new toolbox.ByteArrayPool(4096);

   public BasicNetwork(toolbox.HurlStack stack) {
      this.stack = stack;
   }

   public http.NetworkResponse performRequest(p1.l_2 request) throws http.VolleyError {
      long start = SystemClock.elapsedRealtime();
      int statusCode = -1;
      List<volley.Header> headers = new ArrayList<>();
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
               headers.add(new volley.Header(field.getKey(), value));
            }
         }
         InputStream in;
         try {
            in = connection.getInputStream();
         } catch (IOException e) {
            in = connection.getErrorStream();
         }
         byte[] data = in == null ? new byte[0] : readBody(in, connection.getContentLength());
         http.NetworkResponse response = new http.NetworkResponse(statusCode, data, statusCode == 304, SystemClock.elapsedRealtime() - start, headers);
         if (statusCode < 200 || statusCode > 299) {
            throw new http.VolleyError(response);
         }
         return response;
      } catch (IOException e) {
         // a status that arrived is kept, with an empty body
         http.NetworkResponse response = statusCode == -1 ? null : new http.NetworkResponse(statusCode, new byte[0], false, SystemClock.elapsedRealtime() - start, headers);
         throw new http.VolleyError(response, e);
      }
   }

   private byte[] readBody(InputStream in, int contentLength) throws IOException {
      toolbox.PooledByteArrayOutputStream out = new toolbox.PooledByteArrayOutputStream(pool, contentLength);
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
