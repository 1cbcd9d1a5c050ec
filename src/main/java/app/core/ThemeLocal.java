package app.core;

/** A composition local key with the value used when none is provided. */
public final class ThemeLocal {
    public final String name;
    public final Object defaultValue;

    public ThemeLocal(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
