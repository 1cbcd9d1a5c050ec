package app.core;

/** An options menu opened on an item of the app list. */
public final class ListTarget implements ItemTarget {
    public final LauncherItem item;

    public ListTarget(LauncherItem item) {
        this.item = item;
    }

    @Override
    public LauncherItem getItems() {
        return this.item;
    }
}
