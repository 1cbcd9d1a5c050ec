// Stand-in for the analytics upload of retention events: they are kept in order and sent nowhere.
package app.core;

import java.util.ArrayList;

/** Retention events in the order they happened. */
public final class RetentionRepository {
    public final ArrayList<RetentionKind> events = new ArrayList<>();

    public final void track(RetentionKind kind) {
        this.events.add(kind);
    }
}
