package app.core;

/** Weather component of the dependency module. */
public final class WeatherComponent {
}
