package app.core;

/** Settings of the weather texts. */
public final class WeatherFormatConfig {
}
