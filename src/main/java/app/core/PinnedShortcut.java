package app.core;

/** An options menu opened on a pinned shortcut; details is the item it wraps. */
public final class PinnedShortcut implements ItemTarget {
    public final ItemDetails details;

    public PinnedShortcut(ItemDetails details) {
        this.details = details;
    }

    @Override
    public LauncherItem getItems() {
        return (LauncherItem) this.details;
    }
}
