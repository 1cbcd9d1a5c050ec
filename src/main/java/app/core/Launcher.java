/*
 * Interface with a factory for a default instance and a dispatcher for events.
 */
package app.core;

public interface Launcher {
    Launcher createDefault();

    void dispatch(Event event);
}
