package app.core;

/** A registered listener, held so that it can be dropped later. */
public interface ListenerHandle {
}
