/*
 * Materializing a UI modifier here hands back the very same modifier object.
 */
package app.core;

public final class Modifiers {
    public static UiModifier materialize(SlotComposer composer, UiModifier modifier) {
        return modifier;
    }
}
