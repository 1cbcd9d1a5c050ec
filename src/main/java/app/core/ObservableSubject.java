/*
 * Keeps subscribed ChangeObservers in a public list in subscription order; subscribing the same
 * observer twice adds it twice.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ObservableSubject {
    public final List<ChangeObserver> observers = new ArrayList<>();

    public void subscribe(ChangeObserver observer) {
        this.observers.add(observer);
    }
}
