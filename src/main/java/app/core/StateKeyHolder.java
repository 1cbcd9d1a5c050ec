package app.core;

/** The Extras key of the saved state. */
public final class StateKeyHolder {
    public static final ExtrasKey key = new ExtrasKey();
}
