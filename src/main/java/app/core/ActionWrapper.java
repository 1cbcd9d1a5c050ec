/*
 * Given the invalid id set, invoke builds a ReadableSnapshot around action, using the current
 * SnapshotRegistry.nextId and then incrementing that counter.
 */
package app.core;

/** Makes a read-only snapshot observed by action. */
public final class ActionWrapper implements Action {
    public final int kind;
    public final Action action;

    public ActionWrapper(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object invalid) {
        return new ReadableSnapshot(SnapshotRegistry.nextId++, (IdSet) invalid, this.action);
    }
}
