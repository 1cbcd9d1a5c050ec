/*
 * Carries one App row as AppDetailsDao reads it, with the thirteen constructor values in the
 * query's column order. The fields after icon are not set by the constructor and start as null or
 * 0 until a caller fills them.
 */
package app.core;

/** A full App row, icon included; id is written back when the row is first inserted. */
public final class AppDetails implements Entry {
    public int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    /**
     * AppItem copies this into its usageCount.
     */
    public final int usage;
    public final long categories;
    /**
     * Boxed, so a NULL column stays null instead of 0.
     */
    public final Long customIconId;
    /**
     * The blob bytes of the icon column, kept as the array that was passed in.
     */
    public final byte[] icon;
    /**
     * AppItem takes its shown name and section label from these two fields, so both may still be
     * null there.
     */
    public String label;
    public PackageType packageType;
    public String sectionLabel;
    public int storeCategory;
    public int rank;
    public int iconColor;

    public AppDetails(int id, String packageName, String className, long user, int flags, long versionCode,
            long installDate, long addedToDbDate, long lastUpdatedDate, int usage, long categories, Long customIconId,
            byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.categories = categories;
        this.customIconId = customIconId;
        this.icon = icon;
    }
}
