/*
 * Marker interface adding no members to BaseMarker.
 */
package app.core;

public interface ExtendedMarker extends BaseMarker {
}
