/*
 * Identifies a package by name together with a UserHandle, so it can serve as a map or set key.
 */
package app.core;

import android.os.UserHandle;

import java.util.Objects;

/** A package of one user profile. */
public final class PackageUserKey {
    public final String packageName;
    public final UserHandle user;

    public PackageUserKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        // packageName must not be null, because equals and hashCode call it directly. The user is
        // compared null-safely.
        return other instanceof PackageUserKey && packageName.equals(((PackageUserKey) other).packageName)
                && Objects.equals(user, ((PackageUserKey) other).user);
    }

    @Override
    public int hashCode() {
        // Mixes the name hash with the user hash by 31, matching the fields that equals compares.
        return packageName.hashCode() * 31 + Objects.hashCode(user);
    }
}
