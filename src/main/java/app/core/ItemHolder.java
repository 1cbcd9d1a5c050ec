package app.core;

/** A DAO part that inserts item rows through its store. */
public final class ItemHolder {
    public final InsertAdapter store;

    public ItemHolder(InsertAdapter store) {
        this.store = store;
    }
}
