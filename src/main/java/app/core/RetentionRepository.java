package app.core;

import java.util.ArrayList;

/** Retention events in the order they happened (stand-in for the analytics upload, which sends nothing). */
public final class RetentionRepository {
    public final ArrayList<RetentionKind> events = new ArrayList<>();

    public final void track(RetentionKind kind) {
        this.events.add(kind);
    }
}
