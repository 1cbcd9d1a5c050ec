package app.core;

/** An app shortcut shown by the launcher, and the action on it. */
public class ShortcutItem extends LauncherItem implements ItemAction {
    public final String packageName;
    public final String shortcutId;
    public boolean disabled;
    public boolean pinned = true;

    public ShortcutItem(String packageName, String shortcutId) {
        this(packageName, shortcutId, null);
    }

    public ShortcutItem(String packageName, String shortcutId, CharSequence label) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.label = label;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    @Override
    public String sourceName() {
        return "shortcut";
    }
}
