/*
 * then never changes either modifier: it returns a new node whose outer is this and whose inner is
 * other, so chains grow as nested pairs.
 */
package app.core;

/** A chain of modifier elements; then() appends. */
public class UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public UiModifier() {
        this(null, null);
    }

    public UiModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public UiModifier then(UiModifier other) {
        return new UiModifier(this, other);
    }
}
