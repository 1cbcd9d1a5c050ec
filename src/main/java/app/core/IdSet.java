package app.core;

/** Set of snapshot ids. */
public final class IdSet {
}
