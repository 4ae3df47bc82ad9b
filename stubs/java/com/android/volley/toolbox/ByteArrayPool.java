// Stand-in for Volley's ByteArrayPool: keeps returned byte buffers (up to a total size) and hands them out again.
package com.android.volley.toolbox;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayPool {
   private final List<byte[]> buffers = new ArrayList<>();
   private final int sizeLimit;
   private int currentSize;

   public ByteArrayPool(int sizeLimit) {
      this.sizeLimit = sizeLimit;
   }

   // A pooled buffer of at least len bytes, or a new one.
   public synchronized byte[] getBuf(int len) {
      for (int i = 0; i < buffers.size(); i++) {
         byte[] buf = buffers.get(i);
         if (buf.length >= len) {
            buffers.remove(i);
            currentSize -= buf.length;
            return buf;
         }
      }
      return new byte[len];
   }

   public synchronized void returnBuf(byte[] buf) {
      if (buf == null || buf.length > sizeLimit) {
         return;
      }
      // keep the list sorted by size, so getBuf finds the smallest fitting buffer
      int i = 0;
      while (i < buffers.size() && buffers.get(i).length < buf.length) {
         i++;
      }
      buffers.add(i, buf);
      currentSize += buf.length;
      // The largest buffers are dropped first, while Volley drops the least recently used ones.
      while (currentSize > sizeLimit) {
         currentSize -= buffers.remove(buffers.size() - 1).length;
      }
   }
}
