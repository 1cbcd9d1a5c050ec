package app.core;

/** Names a model item by kind (0 app, 1 group, 2 shortcut, 6 other) and id. */
public final class Removal {
    public final int kind;
    public final int id;

    public Removal(int kind, int id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Removal && ((Removal) other).kind == this.kind && ((Removal) other).id == this.id;
    }

    @Override
    public int hashCode() {
        return this.kind * 31 + this.id;
    }
}
