package app.core;

/** Routes shortcut actions. */
public interface BlacklistStore {
    void handleShortcut(ShortcutItem item);
}
