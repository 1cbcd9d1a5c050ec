/*
 * Appends a background element with a colour and shape to a modifier chain.
 */
package app.core;

public final class Backgrounds {
    public static UiModifier background(UiModifier modifier, long color, OutlineShape shape) {
        return modifier.then(new ModifierElement("background", color, shape));
    }
}
