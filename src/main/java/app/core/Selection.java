package app.core;

import java.util.List;

/** The items chosen among several. */
public final class Selection<T> {
    public final List<T> items;

    public Selection(List<T> items) {
        this.items = items;
    }
}
