package app.core;

/** An options menu opened on an item inside a folder. */
public final class FolderTarget implements ItemTarget {
    public final LauncherItem item;

    public FolderTarget(LauncherItem item) {
        this.item = item;
    }

    @Override
    public LauncherItem getItems() {
        return this.item;
    }
}
