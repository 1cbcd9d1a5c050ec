/*
 * Collects each event passed to handle in the public handled list, in arrival order. Duplicates
 * are kept, and nothing here removes entries.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Receives the events a LauncherDelegate forwards. */
public final class Delegate {
    public final int kind;
    public final List<Event> handled = new ArrayList<>();

    public Delegate(int kind) {
        this.kind = kind;
    }

    public void handle(Event event) {
        this.handled.add(event);
    }
}
