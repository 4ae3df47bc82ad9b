// Stand-in for Volley's Request: holds method, url, body, headers, params, retry policy and delivery; subclasses parse a NetworkResponse into a Response.
package com.android.volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public abstract class Request {
   // The HTTP methods a request is made with.
   public interface Method {
      /**
       * Volley also defines HEAD, OPTIONS, TRACE and PATCH, but only these four exist here.
       */
      int GET = 0;
      int POST = 1;
      int PUT = 2;
      int DELETE = 3;
   }

   public final int method;
   public final String url;
   public final Response.ErrorListener errorListener;
   // its timeout is used for connect and read
   public DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS);
   public RequestQueue requestQueue;
   public int sequence;
   public boolean shouldCache = true;
   public Cache.Entry cacheEntry;

   protected Request(int method, String url, Response.ErrorListener errorListener) {
      this.method = method;
      this.url = url;
      this.errorListener = errorListener;
   }

   public void addMarker(String marker) {
      // Each marker is logged at once, while Volley gathers markers in a log that it prints when
      // the request finishes.
      if (VolleyLog.DEBUG) {
         VolleyLog.d("%s %s", marker, url);
      }
   }

   // The params of getParams() form-encoded as UTF-8, or null when there are none.
   public byte[] getBody() {
      Map params = getParams();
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

   public Map getHeaders() {
      return Collections.emptyMap();
   }

   public Map getParams() {
      return null;
   }

   // Whether the queue routes this request through its cache queue.
   public boolean shouldCache() {
      return shouldCache;
   }

   // Turns the raw response into the result handed to deliverResponse (runs on a worker thread).
   public abstract Response parseNetworkResponse(NetworkResponse response);

   // Hands a parsed result to the success listener (runs on the main thread).
   public abstract void deliverResponse(Object result);

   // Hands an error to the error listener (runs on the main thread).
   public void deliverError(VolleyError error) {
      if (errorListener != null) {
         errorListener.onErrorResponse(error);
      }
   }

   // Removes the request from its queue once delivered.
   public void finish() {
      // Volley passes this to RequestQueue.finish, which also tells its finished listeners, but
      // here the request is only removed from the set.
      RequestQueue queue = requestQueue;
      if (queue != null) {
         synchronized (queue.currentRequests) {
            queue.currentRequests.remove(this);
         }
      }
   }
}
