package app.core;

/** A row to insert; its store's adapter binds it. */
public final class EventState {
    public int count;
}
