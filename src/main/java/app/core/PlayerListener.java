/*
 * Listener that is told of each new state value through onValueChanged.
 */
package app.core;

public interface PlayerListener {
    void onValueChanged(Object state);
}
