package app.core;

import java.util.concurrent.ScheduledFuture;

/** A select in progress: its result once chosen, and the scheduled timeout. */
public final class SelectState {
    public final Handle handle;
    public volatile Object resultSlot;
    public ScheduledFuture disposable;

    public SelectState(Handle handle) {
        this.handle = handle;
    }
}
