/*
 * Adds a padding element with horizontal and vertical values to the end of a modifier chain.
 */
package app.core;

public final class Paddings {
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return modifier.then(new ModifierElement("padding", horizontal, vertical));
    }
}
