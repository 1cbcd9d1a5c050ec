package app.core;

/** The group a shortcut is filed under. */
public final class ShortcutGroup {
    public final String key;

    public ShortcutGroup(String key) {
        this.key = key;
    }
}
