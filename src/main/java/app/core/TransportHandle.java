package app.core;

/** Transport tasks are sent through. */
public interface TransportHandle {
}
