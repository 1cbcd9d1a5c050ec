/*
 * Immutable value object that holds the columns of one Shortcut row; ShortcutRepository.buildEntry
 * fills it for a Sesame shortcut with an empty class name and empty categories, type 1, no icon
 * bytes and the current time.
 */
package app.core;

/** A shortcut row to write (table Shortcut). */
public final class ShortcutEntry {
    public final String packageName;
    public final String className;
    /**
     * A user serial number; ShortcutRepository passes the profile's userSerial here.
     */
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String categories;
    public final String groupKey;
    /**
     * On the Sesame path this group is resolved from groupKey.
     */
    public final ShortcutGroup group;
    public final String label;
    public final int type;
    /**
     * May be null, since the Sesame path writes no icon bytes.
     */
    public final byte[] icon;
    /**
     * Milliseconds since the epoch when it comes from System.currentTimeMillis.
     */
    public final long timeStamp;
    public final int flags;
    public final int iconColor;
    public final int originalIconColor;
    public final String originalLabel;
    public final String longLabel;
    public final int rank;

    public ShortcutEntry(String packageName, String className, long user, String shortcutId, String launchIntents,
            String categories, String groupKey, ShortcutGroup group, String label, int type, byte[] icon, long timeStamp,
            int flags, int iconColor, int originalIconColor, String originalLabel, String longLabel, int rank, int mask) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.groupKey = groupKey;
        this.group = group;
        this.label = label;
        this.type = type;
        this.icon = icon;
        this.timeStamp = timeStamp;
        this.flags = flags;
        this.iconColor = iconColor;
        this.originalIconColor = originalIconColor;
        this.originalLabel = originalLabel;
        this.longLabel = longLabel;
        this.rank = rank;
    }
}
