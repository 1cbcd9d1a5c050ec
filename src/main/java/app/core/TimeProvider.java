/*
 * One method, now, that returns the current time as a long.
 */
package app.core;

public interface TimeProvider {
    long now();
}
