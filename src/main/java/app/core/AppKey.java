/*
 * Identifies an activity in one profile by its ComponentName and the profile's serial, which makes
 * it usable as a hash map or set key.
 */
package app.core;

import android.content.ComponentName;

/** An app activity in one profile (by the profile's serial number). */
public final class AppKey {
    public final ComponentName componentName;
    public final long serial;

    public AppKey(ComponentName componentName, long serial) {
        this.componentName = componentName;
        this.serial = serial;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AppKey && ((AppKey) other).serial == this.serial
                && ((AppKey) other).componentName.equals(this.componentName);
    }

    @Override
    public final int hashCode() {
        // Both parts go into the hash, so the same component in two profiles usually hashes
        // differently, and equal keys always hash the same.
        return this.componentName.hashCode() * 31 + Long.hashCode(this.serial);
    }

    @Override
    public final String toString() {
        // Formats as the short component name, a hash sign and the serial, so a.b with class
        // a.b.Main in serial 0 gives a.b/.Main#0.
        return this.componentName.flattenToShortString() + "#" + this.serial;
    }
}
