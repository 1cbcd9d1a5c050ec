package app.core;

/** A DAO part that inserts collection rows through its store. */
public final class CollectionHolder {
    public final InsertAdapter store;

    public CollectionHolder(InsertAdapter store) {
        this.store = store;
    }
}
