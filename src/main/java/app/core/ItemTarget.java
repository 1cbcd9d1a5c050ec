package app.core;

/** What an options menu was opened on. */
public interface ItemTarget {
    LauncherItem getItems();

    default ItemDetails getDetails() {
        return this.getItems();
    }
}
