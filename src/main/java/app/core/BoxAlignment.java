package app.core;

/** A position inside a box, as fractions -1..1 of its width and height. */
public final class BoxAlignment {
    public final float horizontal;
    public final float vertical;

    public BoxAlignment(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
