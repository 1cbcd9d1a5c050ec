package app.core;

/** A custom icon in use: the id and type of the item it belongs to. */
public final class CustomIconItem {
    public final int id;
    public final int type;

    public CustomIconItem(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
