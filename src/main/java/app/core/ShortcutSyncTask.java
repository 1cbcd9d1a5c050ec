package app.core;

/** What a shortcut sync needs: packages to sync, the row factory, live shortcuts, database, users. */
public final class ShortcutSyncTask {
    public final Object factory;
    public final Object packages;
    public final Object filterBase;
    public final Object db;
    public final Object userManager;
    public final boolean forceUpdate;

    public ShortcutSyncTask(Object factory, Object packages, Object filterBase, Object db, Object userManager, boolean forceUpdate) {
        this.factory = factory;
        this.packages = packages;
        this.filterBase = filterBase;
        this.db = db;
        this.userManager = userManager;
        this.forceUpdate = forceUpdate;
    }
}
