// Stand-in for Volley's Cache and its Cache.Entry: the entry's fields.
package com.android.volley;

import java.util.List;
import java.util.Map;

/**
 * Unlike Volley's Cache, it has no get or put.
 */
public interface Cache {
   class Entry {
      public byte[] data;
      public String etag;
      public long serverDate;
      public long lastModified;
      public long ttl;
      public long softTtl;
      public Map responseHeaders;
      public List allResponseHeaders;
   }
}
