package app.core;

/** Snapshot of state, identified by id; invalid holds ids it must not see. */
public abstract class BaseSnapshot {
    public long id;
    public final IdSet invalid;
    public boolean disposed;

    public BaseSnapshot(long id, IdSet invalid) {
        this.id = id;
        this.invalid = invalid;
    }

    public void dispose() {
        this.disposed = true;
    }
}
