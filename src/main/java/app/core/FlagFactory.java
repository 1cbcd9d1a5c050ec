package app.core;

/** Makes the flags of one prefix. */
public final class FlagFactory {
    public final BooleanFlag booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(name, defaultValue);
    }
}
