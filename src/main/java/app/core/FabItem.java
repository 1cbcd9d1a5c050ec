package app.core;

/** An options menu opened on the floating launcher button. */
public final class FabItem implements ItemTarget {
    public final LauncherItem item;

    public FabItem(LauncherItem item) {
        this.item = item;
    }

    @Override
    public LauncherItem getItems() {
        return this.item;
    }
}
