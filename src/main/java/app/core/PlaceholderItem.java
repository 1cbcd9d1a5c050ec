package app.core;

/** A workspace slot kept for an item not there yet. */
public final class PlaceholderItem {}
