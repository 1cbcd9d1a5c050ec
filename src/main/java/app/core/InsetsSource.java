package app.core;

/** A kind of window inset. */
public final class InsetsSource {
    public final String name;

    public InsetsSource(String name) {
        this.name = name;
    }
}
