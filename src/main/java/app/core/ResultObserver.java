/*
 * Declares one method, addObserver, which takes a string key.
 */
package app.core;

public interface ResultObserver {
    void addObserver(String key);
}
