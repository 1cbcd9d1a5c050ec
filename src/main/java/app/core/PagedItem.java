package app.core;

/** A launcher page entry; item type 21 is the settings item. */
public final class PagedItem extends LauncherItem {
    public final int itemType;

    public PagedItem(int itemType) {
        this.itemType = itemType;
    }

    /** A page entry (the settings item, the home button) is the launcher's own: its header offers no icon or name edit. */
    @Override
    public boolean canEditIcon() {
        return false;
    }

    @Override
    public boolean canRename() {
        return false;
    }
}
