package app.core;

/** Matches list items by id (kind 10 shortcuts, 11 groups). */
public final class ListTask {
    public final int id;
    public final int kind;

    public ListTask(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    public final boolean matches(Pending item) {
        return item.target.id == this.id;
    }
}
