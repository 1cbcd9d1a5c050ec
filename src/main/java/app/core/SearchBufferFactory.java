/*
 * Marker type for search buffer factories; it declares no methods.
 */
package app.core;

public interface SearchBufferFactory {
}
