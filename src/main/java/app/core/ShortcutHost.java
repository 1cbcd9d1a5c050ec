package app.core;

/** A DAO part that inserts shortcut rows through its store. */
public final class ShortcutHost {
    public final InsertAdapter store;

    public ShortcutHost(InsertAdapter store) {
        this.store = store;
    }
}
