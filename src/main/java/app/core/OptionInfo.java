package app.core;

/** The clicked option of an options sheet. */
public final class OptionInfo {
    public final Object key;

    public OptionInfo(Object key) {
        this.key = key;
    }
}
