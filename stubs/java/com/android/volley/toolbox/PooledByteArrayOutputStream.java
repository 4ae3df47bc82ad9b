// Stand-in for Volley's PooledByteArrayOutputStream: a ByteArrayOutputStream whose buffers come from and go back to a ByteArrayPool.
package com.android.volley.toolbox;

import java.io.ByteArrayOutputStream;

/**
 * Unlike Volley, which also hands the buffer back to the pool in finalize, this returns it only in
 * close.
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
   private final ByteArrayPool pool;

   public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
      this.pool = pool;
      this.buf = pool.getBuf(Math.max(size, 256));
   }

   @Override
   public synchronized void write(byte[] b, int off, int len) {
      ensure(len);
      super.write(b, off, len);
   }

   @Override
   public synchronized void write(int b) {
      ensure(1);
      super.write(b);
   }

   private void ensure(int extra) {
      if (count + extra <= buf.length) {
         return;
      }
      byte[] bigger = pool.getBuf((count + extra) * 2);
      System.arraycopy(buf, 0, bigger, 0, count);
      pool.returnBuf(buf);
      buf = bigger;
   }

   @Override
   public void close() {
      pool.returnBuf(buf);
      buf = new byte[0];
   }
}
