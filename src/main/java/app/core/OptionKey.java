package app.core;

public final class OptionKey {
    public static final OptionKey INSTANCE = new OptionKey();
    /** The value an option takes when none is set. */
    public final Object defaultValue;

    private OptionKey() {
        this(null);
    }

    public OptionKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
