package app.core;

/** A launcher page entry; item type 21 is the settings item. */
public final class PagedItem extends LauncherItem {
    public final int itemType;

    public PagedItem(int itemType) {
        this.itemType = itemType;
    }
}
