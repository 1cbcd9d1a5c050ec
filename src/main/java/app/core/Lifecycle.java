package app.core;

/** Told when the remote configuration has changed. */
public interface Lifecycle {
    void onDefaultChanged();
}
