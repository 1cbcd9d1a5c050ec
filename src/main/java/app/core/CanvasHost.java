/*
 * Adds a CanvasNode for the modifier and draw block to the composer's node list.
 */
package app.core;

public final class CanvasHost {
    public static void render(UiModifier modifier, Action onDraw, SlotComposer composer, int changed) {
        composer.nodes.add(new CanvasNode(modifier, onDraw));
    }
}
