package app.core;

public final class OptionKey {
    public static final OptionKey INSTANCE = new OptionKey();

    private OptionKey() {
    }
}
