// Stand-in for ResourcesCompat's per-thread TypedValue cache (sTempTypedValue) under the name corecompat.ThreadLocalHolder.typedValueCache.
package corecompat;

import android.util.TypedValue;

public final class ThreadLocalHolder {
   public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

   private ThreadLocalHolder() {
   }
}
