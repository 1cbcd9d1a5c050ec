package app.core;

/** Celsius is the forecast's own unit; Fahrenheit is converted. */
public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT
}
