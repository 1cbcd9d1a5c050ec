package app.core;

/** What a graphics layer block sets. */
public final class LayerProperties {
    public float alpha = 1.0f;
}
