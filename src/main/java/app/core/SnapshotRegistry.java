package app.core;

/** Hands out snapshot ids; snapshots are created under lock. */
public abstract class SnapshotRegistry {
    public static final Object lock = new Object();
    public static long nextId = 1;
    public static final GlobalSnapshot global;

    static {
        synchronized (lock) {
            global = new GlobalSnapshot(nextId++, new IdSet(), null, null);
        }
    }

    /** Moves the global snapshot to a new id. */
    public static void advanceGlobal() {
        global.advance();
    }

    /** Runs task under the lock with the ids the new snapshot must not see. */
    public static Object takeSnapshot(SnapshotTask task) {
        synchronized (lock) {
            return task.invoke(new IdSet());
        }
    }
}
