package app.core;

/** The shared default value (IndexedValueFactory index 0). */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
