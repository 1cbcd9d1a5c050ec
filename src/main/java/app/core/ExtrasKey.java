package app.core;

/** A key of Extras, compared by identity. */
public final class ExtrasKey {
}
