package app.core;

/** An action and the mark its parts come from. */
public final class ActionHolder {
    public final Object mark;

    public ActionHolder(Object mark) {
        this.mark = mark;
    }
}
