/*
 * Derives the temperature unit from the weather unit setting, reading the provider again on every
 * call.
 */
package app.core;

/** The temperature unit from the weather unit setting. */
public final class UnitSettingsImpl implements UnitSettings {
    public final WeatherSettingsProvider settings;

    public UnitSettingsImpl(WeatherSettingsProvider settings) {
        this.settings = settings;
    }

    public final TemperatureUnit getTemperatureUnit() {
        // Any weather unit other than Celsius, null included, falls through to Fahrenheit.
        return this.settings.weatherUnit() == WeatherUnit.Celsius ? TemperatureUnit.CELSIUS : TemperatureUnit.FAHRENHEIT;
    }
}
