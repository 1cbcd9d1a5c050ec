package app.core;

/**
 * Holds one shared PointerKey instance named UNIT.
 */
public final class PointerKeys {
    public static final PointerKey UNIT = new PointerKey();
}
