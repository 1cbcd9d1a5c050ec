/*
 * Receives the ActiveSession that has become the active one.
 */
package app.core;

public interface SessionListener {
    void onActiveSessionChanged(ActiveSession active);
}
