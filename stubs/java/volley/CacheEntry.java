// Stand-in for Volley's Cache.Entry under its readable name: the name AppCompatUtils builds; the fields live in http.CacheEntry, which it extends.
package volley;

public class CacheEntry extends http.CacheEntry {
   public CacheEntry() {
   }
}
