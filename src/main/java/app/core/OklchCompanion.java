package app.core;

/** Companion of ColorCalculator. */
public final class OklchCompanion {
}
