/*
 * Static modifier helpers; each returns a new chain by appending one element to the given modifier
 * with then.
 */
package app.core;

public final class Sizing {
    public static final UiModifier BASE = new UiModifier();
    /**
     * Fraction 1.0 for both arguments.
     */
    public static final FillModifier FILL_SIZE = new FillModifier(1.0f, 1.0f);

    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return modifier.then(new FillModifier(fraction, 0.0f));
    }

    public static UiModifier height(UiModifier modifier, float heightDp) {
        return modifier.then(new ModifierElement("height", heightDp));
    }
}
