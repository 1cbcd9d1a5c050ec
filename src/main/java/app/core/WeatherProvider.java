package app.core;

import dralalio.launcher.weather.NoWeatherDataException;
import kotlin.ResultKt;

/** Loads the forecast for the saved location from the weather server. */
public final class WeatherProvider {
    public final WeatherApi api;
    public final WeatherSettingsProvider settings;

    public WeatherProvider(WeatherApi api, WeatherSettingsProvider settings) {
        this.api = api;
        this.settings = settings;
    }

    /** The WeatherData, or a kotlin.Result failure holding the NoWeatherDataException. */
    public final Object load() {
        Coordinates coordinates = this.settings.coordinates();
        try {
            if (coordinates == null) {
                throw new NoWeatherDataException("No weather location", null);
            }
            return this.api.forecast(new LocationResult(coordinates, this.settings.preferences.getString(WeatherSettingsProvider.KEY_PLACE, "")));
        } catch (NoWeatherDataException e) {
            return ResultKt.createFailure(e);
        }
    }
}
