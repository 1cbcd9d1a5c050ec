package app.core;

/** A DAO part that inserts survey response rows through its store. */
public final class ResponseHolder {
    public final InsertAdapter store;

    public ResponseHolder(InsertAdapter store) {
        this.store = store;
    }
}
