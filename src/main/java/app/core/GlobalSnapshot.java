/*
 * Represents the process-wide snapshot in the snapshot registry: it can create nested snapshots
 * but cannot be applied, disposed or aborted directly. advance releases its state while holding
 * the registry lock. notifyChanges hands off to the registry's global advance. Nested snapshots
 * are created through the registry with their observers wrapped: read-only for a single action,
 * writable for a pair.
 */
package app.core;

public final class GlobalSnapshot extends WritableSnapshot {
    public GlobalSnapshot(long id, IdSet idSet, Action action, Action action2) {
        super(id, idSet, action, action2);
    }

    @Override // app.core.WritableSnapshot
    public final void advance() {
        // Releasing under SnapshotRegistry.lock keeps it from interleaving with other registry
        // updates.
        synchronized (SnapshotRegistry.lock) {
            releaseLocked();
        }
    }

    // Not supported on the global snapshot; fail() always throws.
    @Override // app.core.WritableSnapshot
    public final void dispose() {
        SnapshotErrors.fail();
        throw null;
    }

    // Not supported on the global snapshot; fail() always throws.
    @Override // app.core.WritableSnapshot
    public final void abort() {
        SnapshotErrors.fail();
        throw null;
    }

    @Override // app.core.WritableSnapshot
    public final void notifyChanges() {
        SnapshotRegistry.advanceGlobal();
    }

    @Override // app.core.WritableSnapshot
    public final BaseSnapshot takeNestedSnapshot(Action action) {
        return (ReadableSnapshot) (BaseSnapshot) SnapshotRegistry.takeSnapshot(new SnapshotTask(3, new ActionWrapper(2, action)));
    }

    @Override // app.core.WritableSnapshot
    public final WritableSnapshot takeNestedSnapshotWith(Action action, Action action2) {
        ActionPairWrapper observers = new ActionPairWrapper(8, action, action2);
        return (WritableSnapshot) (BaseSnapshot) SnapshotRegistry.takeSnapshot(new SnapshotTask(3, observers));
    }

    @Override // app.core.WritableSnapshot
    public final ApplyResult apply() {
        // Callers must go through the registry's global advance, which is the call notifyChanges
        // makes.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
