package app.core;

/** An app shortcut shown by the launcher. */
public class ShortcutItem extends LauncherItem {
    public final String packageName;
    public final String shortcutId;

    public ShortcutItem(String packageName, String shortcutId, CharSequence label) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.label = label;
    }
}
