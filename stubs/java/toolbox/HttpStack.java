// Stand-in for Volley's DiskBasedCache under the name the app gives it, toolbox.HttpStack: the queue's cache; this stand-in caches nothing (every request goes to the network).
package toolbox;

public class HttpStack {
   // supplier of the cache directory (PairHolder), kept but not read
   public final Object rootDirectorySupplier;

   public HttpStack(Object rootDirectorySupplier) {
      this.rootDirectorySupplier = rootDirectorySupplier;
   }
}
