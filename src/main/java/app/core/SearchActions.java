/*
 * Marker type for search actions; it declares no methods.
 */
package app.core;

public interface SearchActions {
}
