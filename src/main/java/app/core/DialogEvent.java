package app.core;

/** Something that happened to a shown dialog (for example a tap outside it). */
public final class DialogEvent {
    public final int type;

    public DialogEvent(int type) {
        this.type = type;
    }
}
