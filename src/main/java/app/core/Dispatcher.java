/*
 * Accepts an action through selectValue; the implementation decides when that action runs.
 */
package app.core;

public interface Dispatcher {
    void selectValue(Runnable action);
}
