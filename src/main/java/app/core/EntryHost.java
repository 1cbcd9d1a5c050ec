package app.core;

/** A DAO part that inserts entry rows through its store. */
public final class EntryHost {
    public final InsertAdapter store;

    public EntryHost(InsertAdapter store) {
        this.store = store;
    }
}
