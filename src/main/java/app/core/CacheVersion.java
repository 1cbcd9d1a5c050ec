/*
 * Wraps an int version with value equality. hashCode is the version itself, so equal versions hash
 * alike and work as map keys.
 */
package app.core;

public final class CacheVersion {
  public static final CacheVersionCompanion Companion = new CacheVersionCompanion();
  public final int version;

  public CacheVersion(int version) {
    this.version = version;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof CacheVersion && ((CacheVersion) other).version == this.version;
  }

  @Override
  public int hashCode() {
    return this.version;
  }
}
