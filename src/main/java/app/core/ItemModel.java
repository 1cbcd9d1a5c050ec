package app.core;

/** A loaded provider; lists of them are ordered by loadPriority (IntMapper). */
public final class ItemModel {
    public int loadPriority;
}
