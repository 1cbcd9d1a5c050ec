package app.core;

/** The key of a launcher item: its id. */
public final class ItemKey {
    public final int id;

    public ItemKey(int id) {
        this.id = id;
    }
}
