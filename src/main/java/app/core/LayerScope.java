/*
 * Mutable alpha and vertical offset of a drawing layer, starting at 1 and 0, with the density
 * scale fixed at construction.
 */
package app.core;

/** A drawing layer's alpha and vertical offset, with the screen density. */
public final class LayerScope {
    public final Density density;
    public float alpha = 1f;
    public float translationY;

    public LayerScope(float scale) {
        this.density = new Density(scale);
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    /**
     * Wraps the scale passed to LayerScope, and scale() returns it unchanged.
     */
    public static final class Density {
        public final float value;

        public Density(float value) {
            this.value = value;
        }

        public final float scale() {
            return this.value;
        }
    }
}
