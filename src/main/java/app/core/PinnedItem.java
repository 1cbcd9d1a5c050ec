package app.core;

/** A popup row that stays while the notifications around it go (the active media session). */
public final class PinnedItem {
    public final ActiveSession session;

    public PinnedItem(ActiveSession session) {
        this.session = session;
    }
}
