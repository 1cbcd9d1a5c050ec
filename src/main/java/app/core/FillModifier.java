/*
 * A modifier element named "fill" that carries a width and a height.
 */
package app.core;

public final class FillModifier extends ModifierElement {
    public FillModifier(float width, float height) {
        super("fill", width, height);
    }
}
