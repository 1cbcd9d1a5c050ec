package app.core;

/** The package added and removed callbacks of a package watcher. */
public final class PackageListeners {
    public Action onAdded;
    public Action onRemoved;

    public final void setOnAdded(Action onAdded) {
        this.onAdded = onAdded;
    }

    public final void setOnRemoved(Action onRemoved) {
        this.onRemoved = onRemoved;
    }
}
