/*
 * AppEntry is both a stored app row without its icon and a search result. The full constructor
 * takes every App column plus the label, package type, section label, icon colour and store
 * category. The short constructor makes a label-only entry under any key. It leaves ids, names and
 * numbers at 0 or null and keeps only the label and the user.
 */
package app.core;

/** An App row without its icon; also an app as a search result: its label and its profile. */
public class AppEntry extends SearchResult implements Entry {
    /**
     * AppItem's constructor uses this id as the key it removes the item under.
     */
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final int iconColor;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public final int usage;
    public final int storeCategory;
    public final long categories;
    /**
     * AppItem takes its shown name and its label from this field.
     */
    public final String label;
    public final PackageType packageType;
    public final String sectionLabel;
    /**
     * Null when the row has no custom icon.
     */
    public final Long customIconId;

    public AppEntry(int id, String packageName, String className, long user, int flags, int iconColor, long versionCode,
            long installDate, long addedToDbDate, long lastUpdatedDate, int usage, int storeCategory, long categories,
            String label, PackageType packageType, String sectionLabel, Long customIconId) {
        // The search key joins package and class with a slash, so a.b with class a.b.Main gives
        // a.b/a.b.Main; a null part becomes the text null.
        super(packageName + "/" + className);
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.iconColor = iconColor;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.storeCategory = storeCategory;
        this.categories = categories;
        this.label = label;
        this.packageType = packageType;
        this.sectionLabel = sectionLabel;
        this.customIconId = customIconId;
    }

    /**
     * Entries made this way have null packageName and className, so any code that reads them must
     * handle null.
     */
    public AppEntry(Object key, String label, long user) {
        super(key);
        this.id = 0;
        this.packageName = null;
        this.className = null;
        this.user = user;
        this.flags = 0;
        this.iconColor = 0;
        this.versionCode = 0;
        this.installDate = 0;
        this.addedToDbDate = 0;
        this.lastUpdatedDate = 0;
        this.usage = 0;
        this.storeCategory = 0;
        this.categories = 0;
        this.label = label;
        this.packageType = null;
        this.sectionLabel = null;
        this.customIconId = null;
    }
}
