package app.core;

import java.util.ArrayList;
import java.util.List;

/** Holds the observers of lifecycle events. */
public final class LifecycleHolder {
    private final ArrayList<EventObserver> observers = new ArrayList<>();

    public final List<EventObserver> getObservers() {
        return this.observers;
    }
}
