/*
 * One no-argument run method with no result, usable as a lambda target.
 */
package app.core;

public interface RequestAction {
    void run();
}
