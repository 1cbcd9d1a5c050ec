/*
 * Base interface with no members, extended by StateHolder.
 */
package app.core;

public interface StateSource {
}
