/*
 * Identifies a package by name together with the user's serial number, and can serve as a map or
 * set key.
 */
package app.core;

import java.util.Objects;

/** A package of one user profile. */
public final class PackageKey {
  public final String packageName;
  public final long userSerial;

  public PackageKey(String packageName, long userSerial) {
    this.packageName = packageName;
    this.userSerial = userSerial;
  }

  @Override
  public boolean equals(Object other) {
    // Both fields must match. The name is compared null-safely, so two keys with null names and
    // the same serial are equal.
    return other instanceof PackageKey && ((PackageKey) other).userSerial == this.userSerial
        && Objects.equals(((PackageKey) other).packageName, this.packageName);
  }

  @Override
  public int hashCode() {
    // Objects.hash boxes both fields and so stays consistent with equals.
    return Objects.hash(this.packageName, this.userSerial);
  }

  @Override
  public String toString() {
    return "PackageKey(packageName=" + this.packageName + ", userSerial=" + this.userSerial + ")";
  }
}
