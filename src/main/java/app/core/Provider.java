/*
 * Hands out one value on demand through get, typed only as Object.
 */
package app.core;

public interface Provider {
    Object get();
}
