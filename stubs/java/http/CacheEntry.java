// Stand-in for Volley's Cache.Entry under the name http.CacheEntry: holds the fields; volley.CacheEntry extends it.
package http;

import java.util.List;
import java.util.Map;

public class CacheEntry {
   public byte[] data;
   public String etag;
   public long serverDate;
   public long lastModified;
   public long ttl;
   public long softTtl;
   public Map responseHeaders;
   public List allResponseHeaders;
}
