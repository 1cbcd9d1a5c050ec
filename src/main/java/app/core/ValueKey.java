package app.core;

/** How a remembered value is saved: converter turns a restored value back into the value. */
public final class ValueKey {
    public final Action saver;
    public final Action converter;

    public ValueKey(Action saver, Action converter) {
        this.saver = saver;
        this.converter = converter;
    }
}
