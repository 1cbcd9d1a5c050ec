package app.core;

/** One credits row: position, shown name, key, stamp and flags. */
public final class CreditEntry {
  public final int index;
  public final String name;
  public final String key;
  public final long stamp;
  public final int flags;

  public CreditEntry(int index, String name, String key, long stamp, int flags, int defaults) {
    this.index = index;
    this.name = name;
    this.key = key;
    this.stamp = stamp;
    this.flags = flags;
  }
}
