/*
 * Marker type for screen events; it declares no methods to implement.
 */
package app.core;

public interface ScreenEvent {
}
