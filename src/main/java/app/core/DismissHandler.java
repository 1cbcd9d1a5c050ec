/*
 * Holds a weak reference to its source, so the handler does not keep the source reachable. It also
 * holds a fixed accept flag and a completed flag that callers set; nothing here checks the two
 * against each other.
 */
package app.core;

import java.lang.ref.WeakReference;

/** Completes once its source dialog is gone and it accepts. */
public final class DismissHandler implements DismissListener {
    public final WeakReference<Object> source;
    public final boolean accept;
    public boolean completed;

    public DismissHandler(Object source, boolean accept) {
        this.source = new WeakReference<>(source);
        this.accept = accept;
    }

    public final boolean shouldAccept() {
        return this.accept;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
