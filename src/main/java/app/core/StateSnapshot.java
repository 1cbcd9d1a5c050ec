/*
 * Wraps one value as the snapshot that SnapshotHolder.snapshot returns.
 */
package app.core;

public final class StateSnapshot {
    public final Object value;

    public StateSnapshot(Object value) {
        this.value = value;
    }
}
