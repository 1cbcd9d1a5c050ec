package app.core;

public final class SizeKeys {
    /** The largest bitmap a decode may produce. */
    public static final OptionKey MAX_SIZE = new OptionKey(new ImageSize(4096, 4096));

    private SizeKeys() {
    }
}
