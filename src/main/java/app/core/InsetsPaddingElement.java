/*
 * A modifier element named insetsPadding that carries the combined insets.
 */
package app.core;

public final class InsetsPaddingElement extends ModifierElement {
    public InsetsPaddingElement(CombinedInsets insets) {
        super("insetsPadding", insets);
    }
}
