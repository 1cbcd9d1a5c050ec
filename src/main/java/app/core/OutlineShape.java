package app.core;

/** A clip/background outline: a corner radius in dp (0 = rectangle). */
public final class OutlineShape {
    public final float cornerRadius;

    public OutlineShape(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
