package app.core;

public final class Layers {
    /** block sets the layer's properties (alpha) on a LayerProperties. */
    public static UiModifier graphicsLayer(UiModifier modifier, Action block) {
        return modifier.then(new ModifierElement("graphicsLayer", block));
    }

    public static UiModifier clipLayer(UiModifier modifier, OutlineShape shape, int mask) {
        return modifier.then(new ModifierElement("clip", shape));
    }
}
