package app.core;

import java.util.ArrayList;

/** Listeners in the order they were added. */
public class ListenerList<T> extends ArrayList<T> {
    public final void addListener(T listener) {
        this.add(listener);
    }
}
