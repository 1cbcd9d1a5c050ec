/*
 * Wraps a buffered stream and counts the bytes delivered through both read methods. Once the
 * running total passes 26214400 bytes, it throws LimitExceededException.
 */
package app.core;

import dralalio.launcher.util.io.LimitedInputStream$LimitExceededException;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class SizeLimitedInputStream extends FilterInputStream {
   public long bytesRead;

   public SizeLimitedInputStream(BufferedInputStream stream) {
      super(stream);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      // End of stream (-1) and zero-length reads leave the count unchanged.
      int read = super.read(buffer, offset, length);
      if (read > 0) {
         this.bytesRead += (long)read;
         // The check runs after the bytes are already in the buffer; with 26214000 counted, a
         // 500-byte read totals 26214500 and throws.
         if (this.bytesRead > 26214400L) {
            throw new LimitedInputStream$LimitExceededException();
         }
      }

      return read;
   }

   @Override
   public int read() throws IOException {
      int value = super.read();
      if (value != -1) {
         long total = this.bytesRead + 1L;
         this.bytesRead = total;
         if (total > 26214400L) {
            throw new LimitedInputStream$LimitExceededException();
         }
      }

      return value;
   }
}
