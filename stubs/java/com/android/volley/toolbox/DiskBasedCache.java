// Stand-in for Volley's DiskBasedCache: the queue's cache; this stand-in caches nothing (every request goes to the network).
package com.android.volley.toolbox;

import com.android.volley.Cache;

public class DiskBasedCache implements Cache {
   // supplier of the cache directory (PairHolder), kept but not read
   public final Object rootDirectorySupplier;

   public DiskBasedCache(Object rootDirectorySupplier) {
      this.rootDirectorySupplier = rootDirectorySupplier;
   }
}
