package app.core;

/** Kind 1: passes each event to the handler with its state. */
public final class EventObserver {
    public final int kind;
    public final EventHandler handler;
    public final EventState state;

    public EventObserver(int kind, EventHandler handler, EventState state) {
        this.kind = kind;
        this.handler = handler;
        this.state = state;
    }

    public final void onEvent() {
        this.state.count++;
        this.handler.onEvent(this.state);
    }
}
