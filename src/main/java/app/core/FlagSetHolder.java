package app.core;

/** Holds a screen's flag set. */
public final class FlagSetHolder {
    public final FlagSet flags = new FlagSet();
}
