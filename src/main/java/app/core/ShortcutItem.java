package app.core;

/** An action on an app shortcut. */
public final class ShortcutItem implements ItemAction {
    public final String packageName;
    public final String shortcutId;

    public ShortcutItem(String packageName, String shortcutId) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
    }

    @Override
    public final String sourceName() {
        return "shortcut";
    }
}
