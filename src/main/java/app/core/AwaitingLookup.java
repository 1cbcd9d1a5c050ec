package app.core;

/** State of a host lookup that a caller waits on. */
public final class AwaitingLookup {
}
