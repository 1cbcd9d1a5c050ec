package app.core;

/** The value of a slot nothing was remembered in yet. */
public final class EmptyValue implements EmptyMarker {
}
