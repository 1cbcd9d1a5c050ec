/*
 * A Runnable that carries an EventKey together with a list of values.
 */
package app.core;

import java.util.List;

public final class EventRunnable implements Runnable {
    public final EventKey key;
    public final List values;

    public EventRunnable(EventKey key, List values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public void run() {
    }
}
