package app.core;

/** The outline of a widget container. */
public final class ContainerShape {
    public final float cornerRadius;

    public ContainerShape(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
