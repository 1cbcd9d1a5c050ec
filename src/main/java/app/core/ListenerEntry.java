package app.core;

/** A listener and the extra it is called with. */
public final class ListenerEntry {
    public final Listener listener;
    public final Object extra;

    public ListenerEntry(Listener listener, Object extra) {
        this.listener = listener;
        this.extra = extra;
    }

    public interface Listener {
        void call(Object argument, Object extra);
    }
}
