/*
 * Declares an interface with no methods, which RouteRegistrar implements.
 */
package app.core;

public interface RouteRegistry {
}
