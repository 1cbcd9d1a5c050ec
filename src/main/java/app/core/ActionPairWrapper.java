/*
 * Given the invalid id set, invoke builds a WritableSnapshot with the read and write observers.
 * Its id is the current SnapshotRegistry.nextId, which is then incremented, so the next snapshot
 * gets a different id.
 */
package app.core;

/** Makes a writable snapshot observed by the read and write actions. */
public final class ActionPairWrapper implements Action {
    public final int kind;
    public final Action readObserver;
    public final Action writeObserver;

    public ActionPairWrapper(int kind, Action readObserver, Action writeObserver) {
        this.kind = kind;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    @Override
    public final Object invoke(Object invalid) {
        return new WritableSnapshot(SnapshotRegistry.nextId++, (IdSet) invalid, this.readObserver, this.writeObserver);
    }
}
