package app.core;

/** Read-only snapshot; readObserver is told of each read. */
public final class ReadableSnapshot extends BaseSnapshot {
    public final Action readObserver;

    public ReadableSnapshot(long id, IdSet invalid, Action readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
    }
}
