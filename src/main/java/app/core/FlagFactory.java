package app.core;

/** Holds a screen's flag set. */
public final class FlagFactory {
    public final FlagSet flags = new FlagSet();
}
