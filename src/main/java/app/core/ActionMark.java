package app.core;

/** Gives an action's current parts. */
public final class ActionMark {
    public ActionPart part;

    public final ActionPart getPart() {
        return this.part;
    }
}
