package app.core;

/** The shortcuts pinned by id, with their tags. */
public final class ShortcutStore {
    public final java.util.LinkedHashMap<Integer, String> shortcuts = new java.util.LinkedHashMap<>();

    /** Pins the item id with its tag; the owner, when given, is not needed to pin. */
    public final void addShortcut(Object owner, int id, String tag) {
        this.shortcuts.put(id, tag);
    }
}
