package app.core;

/** A package of one user. */
public final class PackageEntry {
    public final String packageName;
    public final long userId;

    public PackageEntry(String packageName, long userId) {
        this.packageName = packageName;
        this.userId = userId;
    }
}
