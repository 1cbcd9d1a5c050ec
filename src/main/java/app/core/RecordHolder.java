package app.core;

/** A DAO part that inserts record rows through its store. */
public final class RecordHolder {
    public final InsertAdapter store;

    public RecordHolder(InsertAdapter store) {
        this.store = store;
    }
}
