/*
 * Okio sink that consumes and drops every byte written to it. Flush and close do nothing, and it
 * never times out.
 */
package app.core;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** A sink that drops everything written to it. */
public final class DiscardingSink implements Sink {
  @Override
  public void write(Buffer source, long byteCount) throws java.io.IOException {
    // Skipping removes the bytes from source, since a Sink must consume what it is given.
    source.skip(byteCount);
  }

  @Override
  public void flush() {
  }

  @Override
  public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override
  public void close() {
  }
}
