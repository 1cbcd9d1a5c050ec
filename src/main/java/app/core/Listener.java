package app.core;

/** A listener kept by ListenerRegistry's static registry. */
public interface Listener {
}
