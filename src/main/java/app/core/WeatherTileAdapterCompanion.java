/*
 * Holds no fields or methods; it is an empty final class.
 */
package app.core;

public final class WeatherTileAdapterCompanion {
}
