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

    public final Node node;
    public final boolean removable;

    public ShortcutItem(String packageName, String shortcutId, CharSequence label) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.label = label;
        this.node = null;
        this.removable = true;
    }

    /** A shortcut of the launcher model, stored under id; one that is not removable is kept out of the list. */
    public ShortcutItem(Node node, int id, boolean removable) {
        super(new Removal(2, id));
        this.packageName = null;
        this.shortcutId = null;
        this.node = node;
        this.removable = removable;
    }

    public final boolean isRemovable() {
        return this.removable;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    /** Options menu state: a locked shortcut can't be pinned; one in the app list can leave it. */
    public boolean locked;
    public boolean inAppList;

    /** A shortcut's icon and name can be edited while it is enabled. */
    public final boolean isEditable() {
        return !this.disabled;
    }

    public final boolean isInAppList() {
        return this.inAppList;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    @Override
    public String sourceName() {
        return "shortcut";
    }
}
