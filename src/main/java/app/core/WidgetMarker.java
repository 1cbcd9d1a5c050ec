/*
 * Declares an empty interface with no methods, so implementing types carry only the type itself.
 */
package app.core;

public interface WidgetMarker {
}
