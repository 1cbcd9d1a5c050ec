/*
 * A callback that takes an EventState; EventObserver raises the state's count by one before each
 * call.
 */
package app.core;

public interface EventHandler {
    void onEvent(EventState state);
}
