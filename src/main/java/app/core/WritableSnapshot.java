package app.core;

/** Snapshot whose changes can be applied; observers are told of reads and writes. */
public class WritableSnapshot extends BaseSnapshot {
    public final Action readObserver;
    public final Action writeObserver;
    public boolean applied;

    public WritableSnapshot(long id, IdSet invalid, Action readObserver, Action writeObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    /** Moves to a new id, so later snapshots see what was written before. */
    public void advance() {
        synchronized (SnapshotRegistry.lock) {
            releaseLocked();
        }
    }

    /** Takes the next id; the caller holds SnapshotRegistry.lock. */
    public final void releaseLocked() {
        this.id = SnapshotRegistry.nextId++;
    }

    public void abort() {
        dispose();
    }

    public void notifyChanges() {
    }

    public BaseSnapshot takeNestedSnapshot(Action readObserver) {
        return (BaseSnapshot) SnapshotRegistry.takeSnapshot(new SnapshotTask(3, new ActionWrapper(2, readObserver)));
    }

    public WritableSnapshot takeNestedSnapshotWith(Action readObserver, Action writeObserver) {
        return (WritableSnapshot) SnapshotRegistry.takeSnapshot(new SnapshotTask(3, new ActionPairWrapper(8, readObserver, writeObserver)));
    }

    public ApplyResult apply() {
        if (this.disposed) {
            throw new IllegalStateException("Unsupported operation on a disposed or applied snapshot");
        }
        this.applied = true;
        return ApplyResult.SUCCESS;
    }
}
