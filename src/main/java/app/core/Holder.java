package app.core;

/** Holds a collection of items. */
public final class Holder {
    public final Object items;

    public Holder(Object items) {
        this.items = items;
    }
}
