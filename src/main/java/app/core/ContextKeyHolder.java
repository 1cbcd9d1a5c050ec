package app.core;

/** The Extras key of the context. */
public final class ContextKeyHolder {
    public static final ExtrasKey key = new ExtrasKey();
}
