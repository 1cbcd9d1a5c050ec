package app.core;

/** How a box places its children. */
public class LayoutPolicy {
    public final Object alignment;

    public LayoutPolicy(Object alignment) {
        this.alignment = alignment;
    }
}
