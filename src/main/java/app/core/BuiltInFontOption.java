package app.core;

/** A font shipped with the app or the system, by font type. */
public final class BuiltInFontOption extends FontOption {
    public final int type;

    public BuiltInFontOption(int type) {
        this.type = type;
    }

    @Override
    public String getKey() {
        return "built_in_" + this.type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BuiltInFontOption && ((BuiltInFontOption) other).type == this.type;
    }

    @Override
    public int hashCode() {
        return this.type;
    }
}
