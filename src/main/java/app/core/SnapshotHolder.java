package app.core;

/** A state whose current value can be read as a snapshot. */
public interface SnapshotHolder {
    StateSnapshot snapshot();

}
