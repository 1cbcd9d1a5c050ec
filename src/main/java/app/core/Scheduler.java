package app.core;

/** Runs work later. */
public interface Scheduler {
    void post(Runnable runnable);
}
