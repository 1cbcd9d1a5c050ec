package app.core;

/** Read records kept under one lock. */
public final class LockedCache {
    public final Object lock = new Object();
    public final CacheEntryState state = new CacheEntryState();
}
