/*
 * Marker type for the favorites store, with no methods.
 */
package app.core;

public interface FavoritesStore {
}
