package app.core;

/** Listener told when a dispatched task starts or finishes. */
public interface ListenerHandle2 {
}
