// Stand-in for androidx.core.content.res.ResourcesCompat under the name corecompat.ResourceColorCompat (getColor): an alias of it.
package corecompat;

public class ResourceColorCompat extends androidx.core.content.res.ResourcesCompat {
   private ResourceColorCompat() {
   }
}
