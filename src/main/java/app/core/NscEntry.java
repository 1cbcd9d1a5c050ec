/*
 * An immutable row of the Shortcut table as NscQueries reads it, with a plain accessor for each
 * column. toString joins package, shortcut id and user serial, leaving out the change stamp.
 */
package app.core;

import java.util.Objects;

/** A stored or current shortcut: id, package, user serial and change stamp. */
public final class NscEntry {
  private final String shortcutId;
  private final String packageName;
  private final long userSerial;
  private final long changeStamp;

  public NscEntry(String shortcutId, String packageName, long userSerial, long changeStamp) {
    this.shortcutId = shortcutId;
    this.packageName = packageName;
    this.userSerial = userSerial;
    this.changeStamp = changeStamp;
  }

  public String shortcutId() {
    return this.shortcutId;
  }

  public String packageName() {
    return this.packageName;
  }

  public long userSerial() {
    return this.userSerial;
  }

  public long changeStamp() {
    return this.changeStamp;
  }

  @Override
  public String toString() {
    // For example, package "a.b", id "s1" and serial 0 give "a.b/s1@0".
    return this.packageName + "/" + this.shortcutId + "@" + this.userSerial;
  }
}
