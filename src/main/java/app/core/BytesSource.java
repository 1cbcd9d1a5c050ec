/*
 * Holds a Kotlin Lazy of bytes, computed when first read.
 */
package app.core;

import kotlin.Lazy;

public final class BytesSource {
  public final Lazy bytes;

  public BytesSource(Lazy bytes) {
    this.bytes = bytes;
  }
}
