package app.core;

/** Clause of a select that times out after timeout milliseconds. */
public final class SelectEntry {
    public final long timeout;

    public SelectEntry(long timeout) {
        this.timeout = timeout;
    }
}
