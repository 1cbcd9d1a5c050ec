package app.core;

/** Input listener of the dependency module. */
public final class LongPressListener {
}
