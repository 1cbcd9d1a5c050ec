package app.core;

/** An AppUseId row: the package and the id its usage sessions refer to. */
public final class AppUseIdRecord {
    public final String packageName;
    public final long internalId;

    public AppUseIdRecord(String packageName, long internalId) {
        this.packageName = packageName;
        this.internalId = internalId;
    }
}
