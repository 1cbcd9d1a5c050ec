/*
 * Builds a progress spinner as a box node by appending a spinner element that carries the colour
 * to the given modifier.
 */
package app.core;

public final class LoadingViews {
    /** A progress spinner node. */
    public static void spinner(int strokeWidth, long color, SlotComposer composer, UiModifier modifier) {
        BoxLayout.box(modifier.then(new ModifierElement("spinner", color)), composer, 0);
    }
}
