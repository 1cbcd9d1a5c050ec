package app.core;

/** The key of a launcher item: its id. */
public final class ItemIdKey {
    public final int id;

    public ItemIdKey(int id) {
        this.id = id;
    }
}
