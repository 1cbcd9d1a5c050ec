/*
 * Declares an empty interface that has no methods to implement.
 */
package app.core;

public interface GroupResolver {
}
