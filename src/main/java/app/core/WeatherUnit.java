package app.core;

/** Temperature unit chosen for the weather, with the suffix shown after a value. */
public enum WeatherUnit {
    Celsius("°C"),
    Fahrenheit("°F");

    public final String suffix;

    WeatherUnit(String suffix) {
        this.suffix = suffix;
    }
}
