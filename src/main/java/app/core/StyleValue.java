package app.core;

/** A style property value; kind 9 holds a drawable. */
public final class StyleValue {
    public final int kind;
    public final Object value;

    public StyleValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
