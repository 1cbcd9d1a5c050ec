package app.core;

/** Listener kept in a ListenerRegistry. */
public interface ContentListener {
}
